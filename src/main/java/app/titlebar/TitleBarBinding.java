package app.titlebar;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The plain binding of the real-time setting's notification-off panel (layout_notification_setting), as NotificationSettingBinding finds it. */
public final class TitleBarBinding {
    @Nullable
    public final TextView actionText;
    public final TextView description;

    public TitleBarBinding(ConstraintLayout root, @Nullable TextView btnNotiOff, ImageView imgNotiOff1,
                           @Nullable ImageView imgNotiOff2, @Nullable TextView notiOffCanBeDiff,
                           TextView notiOffDescription, @Nullable TextView notiOffStep1, ConstraintLayout rootLayout) {
        this.actionText = btnNotiOff;
        this.description = notiOffDescription;
    }
}
