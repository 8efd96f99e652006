package com.obnevan.cleaner.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

public class UtilMethods {

    /**
     * Shares this app's store page as plain text.
     */
    public static Intent sharePlayStoreIntent(Context context) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return intent;
    }

    public static Intent getEmailIntent(String address) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
    }

    /**
     * Marks the chosen child selected and every other child of parent not selected.
     */
    public static void deselectChildViews(LinearLayout parent, View chosen) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            child.setSelected(child == chosen);
        }
    }
}
