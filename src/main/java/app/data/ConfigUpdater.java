package app.data;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.HamButton;

public class ConfigUpdater {
    public static HamButton.Builder hamButtonBuilder(String normalText, String subNormalText) {
        HamButton.Builder builder = new HamButton.Builder();

        // The text is written and pushed on only when it differs from the stored value. A null
        // stored value always counts as a change.
        if (builder.normalText == null || !builder.normalText.equals(normalText)) {
            builder.normalText = normalText;
            // button() may return null. Then only builder.normalText changes.
            BoomButton button = builder.button();
            if (button != null) {
                button.normalText = normalText;
                if (button.lastStateIsNormal) {
                    button.toNormalText();
                } else {
                    button.toHighlightedText();
                }
            }
        }

        // The subtext follows the same rule as the text, using the stored value
        // builder.subNormalText.
        if (builder.subNormalText == null || !builder.subNormalText.equals(subNormalText)) {
            builder.subNormalText = subNormalText;
            BoomButton button = builder.button();
            if (button != null) {
                button.subNormalText = subNormalText;
                if (button.lastStateIsNormal) {
                    button.toNormalSubText();
                } else {
                    button.toHighlightedSubText();
                }
            }
        }

        return builder;
    }
}
