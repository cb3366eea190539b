/*
 * Static state shared between screens: visible apps, hide-row flags, and a first-load flag.
 */
package com.welrovan.hide.apps.hidelauncher;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;

public final class Helper
{
public static ArrayList<ApplicationInfo> packges;
public static int [] hide_is_checked;
public static Boolean loading = true;

}
