package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;
import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;

/**
 * Receives the sports feed (<data><sports><sport>), keeps the sports and splits them into pages
 * of PAGE_SIZE for the overflow strip, then shows them.
 */
final class OverflowCallback extends Handler {
    static final int PAGE_SIZE = 3;
    final AthleticsActivity activity;

    OverflowCallback(final AthleticsActivity athleticsActivity) {
        this.activity = athleticsActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            // Only what == 2 is handled, and obj is the response body.
            case 2:
                final RootElement root = new RootElement("data");
                final ArrayList sports = new ArrayList();
                final SportItem[] current = new SportItem[1];
                final Element sport = root.getChild("sports").getChild("sport");
                sport.setStartElementListener(attributes -> current[0] = new SportItem());
                sport.setEndElementListener(() -> sports.add(current[0]));
                sport.getChild("name").setEndTextElementListener(body -> current[0].setName(body));
                sport.getChild("code").setEndTextElementListener(body -> current[0].setCode(body));
                try {
                    Xml.parse((String) message.obj, root.getContentHandler());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                final ArrayList pages = new ArrayList();
                for (int i = 0; i < sports.size(); i += PAGE_SIZE) {
                    pages.add(new ArrayList(sports.subList(i, Math.min(i + PAGE_SIZE, sports.size()))));
                }
                activity.sportItems = sports;
                activity.pageList = pages;
                AthleticsActivity.isRestoring = true;
                activity.populateSports();
                break;
        }
    }
}
