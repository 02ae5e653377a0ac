// Shortened name of the app-rating library's string resources; the strings are in the app's res.
package i.a.a;

import com.velbenia.hindicalendarpanchang.R;

public final class i_2 {
    public static final int apprater_dialog_title = R.string.apprater_dialog_title;
    public static final int apprater_rate_message = R.string.apprater_rate_message;
    public static final int apprater_rate = R.string.apprater_rate;
    public static final int apprater_later = R.string.apprater_later;
    public static final int apprater_no_thanks = R.string.apprater_no_thanks;
}
