package org.selnelix.paddlebored;

public final class BuildConfig 
{
	public final static boolean DEBUG = false;
}
