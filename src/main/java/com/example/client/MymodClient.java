/*
 * Client entry point whose initializer is empty, so it registers nothing.
 */
package com.example.client;

import net.fabricmc.api.ClientModInitializer;

public class MymodClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {	
	}
}
