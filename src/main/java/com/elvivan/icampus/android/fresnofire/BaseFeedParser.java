/*
 * Gives subclasses a default parse() that returns a new, empty list on every call.
 */
package com.elvivan.icampus.android.fresnofire;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses one feed. A parser that reads several lists from one feed, as EmergencyParser does,
 * offers its own methods and keeps this empty parse().
 */
public abstract class BaseFeedParser {
    public List parse() {
        return new ArrayList();
    }
}
