package com.pelrelio.mcpeskindownloader;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
