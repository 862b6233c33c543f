/*
 * A plain holder whose list the callers fill and sort themselves.
 */
package com.elvivan.icampus.android.fresnofire;

import java.util.ArrayList;

/**
 * The directory entries of one search, sorted by DirectorySearchActivity.
 */
final class EntryList {
    final ArrayList items = new ArrayList();
}
