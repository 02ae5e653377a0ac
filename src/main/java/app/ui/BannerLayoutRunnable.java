/*
 * Runs MainActivity.loadBannerAd once the posted work reaches the front of the queue, when the
 * container has a measured width for the banner size to be taken from.
 */
package app.ui;

import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * Posted on the banner container, so the banner is sized once the container is laid out.
 */
public class BannerLayoutRunnable implements Runnable {

    public final MainActivity activity;

    public BannerLayoutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.loadBannerAd(activity);
    }
}
