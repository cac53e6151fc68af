package com.example;

public class ModWorldGeneration {

    /**
     * The body is empty, so calling this adds nothing to world generation.
     */
    public static void generateOres() {
    }
}
