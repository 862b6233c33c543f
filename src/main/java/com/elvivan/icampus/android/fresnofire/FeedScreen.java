/*
 * Implemented by activities; FeedCallback calls onFeed with the fetched response body.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * A screen that shows one fetched feed.
 */
interface FeedScreen {
    void onFeed(String body);
}
