/*
 * Holds shared string keys, an action string and one integer request code as public static final
 * constants, so code that passes values between components uses the same literal on both sides.
 * The class has no state or behaviour of its own.
 */
package com.dalrovex.widgets.utility;

/**
 * Contains constants required for Widget Library.
 */
public class WidgetLibConstant {

    public static final String FAILED_UPLOADS = "failed_uploads";
    public static final String SUCCESSFUL_UPLOADS = "successful_uploads";
    public static final String FAILED_DOWNLOADS = "failed_downloads";
    public static final String SUCCESSFUL_DOWNLOADS = "successful_downloads";
    public static final String IMAGE_PREVIEW_PATH = "image-preview-path";
    public static final String PREVIOUS_TEXT = "previousText";
    /**
     * Unlike the other keys, this value is a fully qualified dotted name, the form Android uses
     * for intent action strings.
     */
    public static final String CAMERA_RESPONSE_ACTION = "com.dalrovex.widgets.action.CAMERA_RESPONSE_ACTION";
    /**
     * The dialog keys share one literal prefix, which keeps them apart from the other keys defined
     * here.
     */
    public static final String DIALOG_TITLE = "dalrovex-dialog-title";
    public static final String DIALOG_MESSAGE = "dalrovex-dialog-message";
    public static final String DIALOG_ANSWER = "dalrovex-dialog-answer";
    public static final String DIALOG_HTML_MESSAGE = "dalrovex-dialog-html-message";
    public static final String DIALOG_BUTTON_WHITE = "dalrovex-dialog-button-white";
    public static final String DIALOG_BUTTON_GREEN = "dalrovex-dialog-button-green";
    public static final String DIALOG_URL = "dalrovex-dialog-url";
    public static final String DIALOG_CURRENT_VERSION = "dalrovex-dialog-current-version";
    public static final String DIALOG_LATEST_VERSION = "dalrovex-dialog-latest-version";
    public static final String DIALOG_MANDATORY_UPDATE = "dalrovex-dialog-mandatory-update";

    /**
     * This is the only int constant here; every other constant is a String.
     */
    public static final int FORM_CAMERA_REQUEST = 54520;
}
