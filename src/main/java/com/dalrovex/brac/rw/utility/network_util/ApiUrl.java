/*
 * Base server addresses for stage, develop and production; API_URL is set to the private
 * production address.
 */
package com.dalrovex.brac.rw.utility.network_util;

public class ApiUrl {

    public static final String STAGE_API_URL = "http://stage.example";
    public static final String DEVELOP_API_URL = "http://develop.example:7021";
    /**
     * Naming the later private field is legal here because it is a compile-time constant, so
     * API_URL holds the same literal.
     */
    public static final String API_URL = ApiUrl.PRODUCTION_API_URL;
    private static final String PRODUCTION_API_URL = "https://api.production.example";
}
