package com.dalrovex.capture;

/**
 * Camera setting control; the Callback is told when the user changes a value.
 */
public class ControlView {

    public interface Callback {
        boolean onValueChanged(Control control, Object value, String name);
    }
}
