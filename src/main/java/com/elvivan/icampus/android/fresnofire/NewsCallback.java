/*
 * Handler that acts only on what code 2: it parses the message's string with the athletics news
 * parser and stores the items on the activity. It then sets the activity's static restoring flag
 * and shows the news, in that order.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class NewsCallback extends Handler {
    final AthleticsNewsActivity activity;

    NewsCallback(final AthleticsNewsActivity athleticsNewsActivity) {
        this.activity = athleticsNewsActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                final String newsString = (String) msg.obj;
                Log.v("Succeeded", newsString);
                final AthleticsNewsParser parserNews = new AthleticsNewsParser(newsString);
                activity.newsItems = parserNews.parse();
                AthleticsNewsActivity.isRestoring = true;
                activity.showNews(activity.newsItems);
        }
    }
}
