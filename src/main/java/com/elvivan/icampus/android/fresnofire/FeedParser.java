/*
 * Narrows BaseFeedParser's parse to one abstract method that returns a List.
 */
package com.elvivan.icampus.android.fresnofire;

import java.util.List;

/**
 * A feed parser whose parse() gives the feed's one list of items.
 */
public abstract class FeedParser extends BaseFeedParser {
    @Override
    public abstract List parse();
}
