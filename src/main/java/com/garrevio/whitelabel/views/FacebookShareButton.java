package com.garrevio.whitelabel.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;

import timber.log.Timber;

/**
 * Shares the business's link (with the title, description and image of the business profile)
 * through Facebook's share dialog, on the activity given by {@link #setActivityBase}. A share
 * Facebook reports as done is told to our server. The dialog's result comes back through the
 * activity's onActivityResult to the shared CallbackManager.
 */
public class FacebookShareButton extends Button {

    CallbackManager callbackManager;
    BusinessProfile businessProfile;
    UCFacebookShare shareUseCase;

    private BaseActivity activityBase;

    public FacebookShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Share on Facebook");
        }
        if (!isInEditMode()) {
            AppComponentHolder.getInstance().inject(this);
            setOnClickListener(this::onShareClicked);
        }
    }

    /**
     * The activity the dialog is shown on; taps before it is set only log.
     */
    public void setActivityBase(BaseActivity activityBase) {
        this.activityBase = activityBase;
    }

    private void onShareClicked(View view) {
        if (activityBase == null) {
            Timber.w("facebook share tapped before an activity was set");
            return;
        }

        final ShareLinkContent.Builder content = new ShareLinkContent.Builder()
                .setContentTitle(businessProfile.facebookShareTitle)
                .setContentDescription(businessProfile.facebookShareDescription);
        if (businessProfile.facebookShareUrl != null) {
            content.setContentUrl(Uri.parse(businessProfile.facebookShareUrl));
        }
        if (businessProfile.facebookShareImageUrl != null) {
            content.setImageUrl(Uri.parse(businessProfile.facebookShareImageUrl));
        }

        final ShareDialog dialog = new ShareDialog(activityBase);
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                shareUseCase.execute(null).subscribe(FacebookShareButton::onShareReported, false, null);
            }

            @Override
            public void onCancel() {
                Timber.d("facebook share cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Timber.w(error, "facebook share failed");
            }
        });
        dialog.show(content.build());
    }

    private static void onShareReported(Void result) {
        Timber.d("facebook share reported");
    }
}
