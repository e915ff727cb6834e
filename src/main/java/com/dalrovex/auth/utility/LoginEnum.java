package com.dalrovex.auth.utility;

/**
 * Extra keys of the login result broadcast.
 */
public enum LoginEnum {
    LOGIN_CHECKER_FIELD_BUZZ_LOGIN_SUCCESSFUL,
    LOGIN_CHECKER_FIELD_BUZZ_LOGIN_ERROR_MSG
}
