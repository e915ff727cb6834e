/*
 * Builds the Intent that starts CaptureActivity, using a staged builder whose interfaces allow one
 * order of calls: context, then user or none, tsync id or none, logo, logo color, button color,
 * flash, and finally a description step. A given description leads straight to build. An empty
 * description instead asks whether a description is needed, and declining adds an identifier step
 * before build. One Builder object implements the steps, storing each value in a field and
 * returning itself. build copies those fields into a Bundle under fixed keys and fills in defaults
 * for resolution and compression quality.
 */
package com.dalrovex.capture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CameraIntentBuilder {
    /**
     * Private, so the class only holds builder() and the step interfaces.
     */
    private CameraIntentBuilder() {
    }

    /**
     * Each call returns a fresh Builder typed only as IContext, so withContext is the only first
     * call a caller can make.
     */
    public static IContext builder() {
        return new Builder();
    }

    //step 1
    public interface IContext {
        IUser withContext(Context context);
    }

    //step 2
    public interface IUser extends ISpecificUser, INoUser {
    }

    //step 3
    public interface ISpecificUser {
        ITsyncIdStep withUserName(String user);
    }

    //step 3
    public interface INoUser {
        ITsyncIdStep withNoUser();
    }

    public interface ICameraWidth {
        ILogo withCameraWidth(int cameraWidth);
    }

    //step 4
    public interface ITsyncIdStep extends ITsyncIdHas, ITsyncIdDontHave {
    }

    //step 4
    public interface ITsyncIdHas {
        ILogo provideTsyncId(String tsyncId);
    }

    //step 4
    public interface ITsyncIdDontHave {
        ILogo noTsyncId();
    }

    //step 5
    public interface ILogo {
        ILogoBackgroundSetup withLogo(String logoResource);
    }

    //step 6
    public interface ILogoBackgroundSetup extends ILogo_default_background_color, ILogo_background_color {
    }

    //step 7
    public interface ILogo_default_background_color {
        IButtonBackgroundSetup withLogo_default_background_color();
    }

    //step 7
    public interface ILogo_background_color {
        IButtonBackgroundSetup withLogo_background_color(int color);
    }

    //step 8
    public interface IButtonBackgroundSetup extends IButton_default_background_color, IButton_background_color {
    }

    //step 9
    public interface IButton_default_background_color {
        IFlash_on withButton_default_background_color();
    }

    //step 9
    public interface IButton_background_color {
        IFlash_on withButton_background_color(int color);
    }

    //step 10
    public interface IFlash_on {
        /**
         * Unlike the color steps, flash has no default variant, and its flag is always written to
         * the bundle.
         */
        IDescription withFlash_has(boolean toggle);
    }

    //step 11
    public interface IDescription extends IHasDescription, INoDescription {
    }

    //step 12
    public interface IHasDescription {
        IBuild provideDescription(String desc);
    }

    //step 12
    public interface INoDescription {
        /**
         * Sets the description to the empty string rather than leaving it null, so build still
         * sends the description key, and then moves on to the need-description choice.
         */
        INeedDescription provideEmptyDescription();
    }

    //step 13
    public interface INeedDescription extends INeedDescriptionTrue, INeedDescriptionFalse {
    }

    //step 14
    public interface INeedDescriptionTrue {
        /**
         * needDescription already starts true, so this step only selects the path to build.
         */
        IBuild needDescription();
    }

    //step 14
    public interface INeedDescriptionFalse {
        /**
         * Only this path reaches the identifier step; on every other path identifier stays null
         * and unique_identifier is left out.
         */
        IIdentifier noNeedDescription();
    }

    //step 15
    public interface IIdentifier extends IProvideIdentifier, IProvideEmptyIdentifier {
    }

    //step 16
    public interface IProvideIdentifier {
        IBuild provideIdentifier(String identifier);
    }

    //step 16
    public interface IProvideEmptyIdentifier {
        IBuild provideEmptyIdentifier();
    }

    //final step
    public interface IBuild {
        Intent build();

        /**
         * These optional settings return the concrete Builder rather than IBuild, so after any of
         * them every step method is visible again in the chain.
         */
        Builder previewMode(String previewImageOriginal, String previewImageThumbnail, String previewDescription);

        Builder captureResolution(int resolution);

        Builder withConfirmationMessage(String confirmationMessage);

        Builder withCompressionQuality(int quality);

        Builder playShutterSound(boolean play);
    }

    /**
     * One instance serves as every step, and each method returns this, so all values stay on the
     * same object until build.
     */
    public final static class Builder implements IUser, IFlash_on, IButtonBackgroundSetup, ILogoBackgroundSetup, ILogo, IContext, ITsyncIdStep,
            IDescription, IBuild, INeedDescription, IIdentifier {
        /**
         * Starts null and is written with putString even when withNoUser was chosen, so the
         * user_name key is present with a null value.
         */
        private String user_name = null;
        private String tsyncId;
        private String description;
        private boolean flash_on;
        private String logo;
        private int button_background_color;
        private int logo_background_color;
        private Context context;
        /**
         * Starts true, so the provideDescription path sends need_description as true without ever
         * setting it.
         */
        private boolean needDescription = true;
        private String identifier;
        private int cameraWidth;
        private boolean previewMode = false;
        /**
         * The preview strings and the confirmation message start empty, not null. build therefore
         * sends them as empty strings when previewMode or withConfirmationMessage is not called.
         */
        private String previewImageOriginal = "";
        private String previewDescription = "";
        /**
         * build turns 0 into a capture resolution of 480.
         */
        private int imageResolution = 0; //0 for default
        private String previewImageThumbnail = "";
        private boolean shutterSound = false;
        private String confirmationMessage = "";
        /**
         * build turns 0, or any value outside 1 to 100, into a quality of 80.
         */
        private int compressionQuality = 0; //0 for default

        private Builder() {
        }

        @Override
        public IDescription withFlash_has(boolean toggle) {
            this.flash_on = toggle;
            return this;
        }

        @Override
        public IFlash_on withButton_background_color(int color) {
            this.button_background_color = color;
            return this;
        }

        @Override
        public IFlash_on withButton_default_background_color() {
            return this;
        }

        @Override
        public IButtonBackgroundSetup withLogo_background_color(int color) {
            this.logo_background_color = color;
            return this;
        }

        @Override
        public IButtonBackgroundSetup withLogo_default_background_color() {
            return this;
        }

        @Override
        public ILogoBackgroundSetup withLogo(String logoname) {
            this.logo = logoname;
            return this;
        }

        @Override
        public IUser withContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public Intent build() {
            // The Context from the first step is used to resolve CaptureActivity, which is named
            // without an import and so sits in this package.
            Intent cameraIntent = new Intent(context, CaptureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_name", this.user_name);
            bundle.putString("logo", this.logo);
            bundle.putBoolean("need_description", this.needDescription);
            bundle.putBoolean("withPreviewMode", this.previewMode);
            bundle.putString("previewDescription", this.previewDescription);
            bundle.putBoolean("shutterSound", this.shutterSound);
            // Only non-zero colors are sent. Opaque ARGB ints, for example 0xFF000000, are
            // negative and are sent too. 0 leaves the key absent. This is the same result as the
            // "default" steps.
            if (this.logo_background_color != 0) bundle.putInt("logo_background", this.logo_background_color);
            if (this.button_background_color != 0) bundle.putInt("button_background", this.button_background_color);
            bundle.putBoolean("flash_icon_show", this.flash_on);
            // tsync_id, description and unique_identifier are added only when set, so the steps
            // that store nothing leave those keys out.
            if (this.tsyncId != null)
                bundle.putString("tsync_id", this.tsyncId);
            if (this.description != null)
                bundle.putString("description", this.description);
            if (this.identifier != null)
                bundle.putString("unique_identifier", this.identifier);
            if (this.previewImageOriginal != null)
                bundle.putString("previewImageLink", previewImageOriginal);
            if (this.previewImageThumbnail != null)
                bundle.putString("thumbnailImage", previewImageThumbnail);
            // If captureResolution is never called or is given 0, captureRes is 480;
            // captureResolution(1080) gives 1080, and negative values pass through unchanged.
            if (this.imageResolution == 0) {
                bundle.putInt("captureRes", 480);
            } else {
                bundle.putInt("captureRes", this.imageResolution);
            }
            // Trimmed before sending, so "  Done " arrives as "Done" and a message of only spaces
            // arrives empty.
            if (this.confirmationMessage != null)
                bundle.putString("confirmationMessage", confirmationMessage.trim());
            // For example, 0 or 150 give 80, 100 gives 100 and 75 gives 75.
            if (this.compressionQuality <= 0 || this.compressionQuality > 100) {
                bundle.putInt("compression_quality", 80);
            } else {
                bundle.putInt("compression_quality", this.compressionQuality);
            }
            cameraIntent.putExtras(bundle);
            return cameraIntent;
        }

        @Override
        public Builder previewMode(String previewImageOriginal, String previewImageThumbnail, String description) {
            this.previewMode = true;
            this.previewImageOriginal = previewImageOriginal;
            this.previewImageThumbnail = previewImageThumbnail;
            this.previewDescription = description;
            return this;
        }

        @Override
        public Builder captureResolution(int resolution) {
            this.imageResolution = resolution;
            return this;
        }

        @Override
        public Builder withConfirmationMessage(String confirmationMessage) {
            this.confirmationMessage = confirmationMessage;
            return this;
        }

        @Override
        public Builder withCompressionQuality(int quality) {
            this.compressionQuality = quality;
            return this;
        }

        @Override
        public Builder playShutterSound(boolean play) {
            this.shutterSound = play;
            return this;
        }

        @Override
        public ITsyncIdStep withUserName(String user) {
            this.user_name = user;
            return this;
        }

        @Override
        public ITsyncIdStep withNoUser() {
            return this;
        }

        @Override
        public ILogo provideTsyncId(String tsync) {
            this.tsyncId = tsync;
            return this;
        }

        @Override
        public IBuild provideDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public INeedDescription provideEmptyDescription() {
            this.description = "";
            return this;
        }

        @Override
        public IBuild provideIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        @Override
        public IBuild provideEmptyIdentifier() {
            // Stores nothing, so unique_identifier is left out of the bundle.
            return this;
        }

        @Override
        public IBuild needDescription() {
            this.needDescription = true;
            return this;
        }

        @Override
        public IIdentifier noNeedDescription() {
            this.needDescription = false;
            return this;
        }

        @Override
        public ILogo noTsyncId() {
            return this;
        }
    }
}
