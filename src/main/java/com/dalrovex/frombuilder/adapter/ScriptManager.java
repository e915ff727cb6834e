/*
 * Evaluates expression strings with a lazily created Rhino script engine shared by all callers,
 * converting results to double, boolean or long. The engine is looked up once by name with
 * double-checked creation. Each method falls back to 0 or false when evaluation throws a
 * ScriptException.
 */
package com.dalrovex.frombuilder.adapter;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class ScriptManager {

    private static ScriptEngine SE;

    static public final String TAG = ScriptManager.class.getSimpleName();

    static private ScriptEngine getInstance() {
        if (null == SE) {
            synchronized (ScriptManager.class) {
                if (null == SE) {
                    SE = new ScriptEngineManager().getEngineByName("rhino");
                }
            }
        }
        return SE;
    }

    // Returns the value of expression
    static public Double returnDouble(String expression) {
        try {
            // The result is cast to Number, so an expression like "2*3" yields 6.0.
            return ((Number) getInstance().eval(expression)).doubleValue();
        } catch (ScriptException e) {
            e.printStackTrace();
        }
        return 0d;
    }

    static public boolean returnBoolean(String expression){
        try {
            return (boolean) getInstance().eval(expression);
        } catch (ScriptException e) {
            e.printStackTrace();
        }
        return false;
    }

    static public Long returnLong(String expression){
        try {
            return ((Number) getInstance().eval(expression)).longValue();
        } catch (ScriptException e) {
            e.printStackTrace();
        }
        return 0L;
    }

}
