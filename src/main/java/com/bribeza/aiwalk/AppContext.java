/*
 * Holds the signed-in user in one static field that every screen can read.
 */
package com.bribeza.aiwalk;

import com.bribeza.aiwalk.entity.LoginResponse;

/**
 * The signed-in user; logout sets it to null.
 */
public class AppContext {
    public static LoginResponse currentUser;
}
