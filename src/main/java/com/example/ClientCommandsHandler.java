/*
 * Two static flags shared across the mod; the client fullbright command flips the first.
 */
package com.example;

public class ClientCommandsHandler {
    public static boolean fullbrightActive = false;
    public static boolean xrayActive = false;
}
