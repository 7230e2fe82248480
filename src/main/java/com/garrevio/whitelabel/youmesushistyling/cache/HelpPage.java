/*
 * Immutable help page with a title, content and a loyalty flag. It is made from server data or
 * rebuilt from a Parcel so it can be passed between Android components.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;

public class HelpPage implements Parcelable
{
    public final String title;
    public final String content;
    public final boolean loyaltyPage;

    HelpPage( UCGetBusinessProfile.JHelpPageData help )
    {
        this.title = help.title;
        this.content = help.content;
        this.loyaltyPage = help.loyaltyPage;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: title, content, then the flag as
     * one byte, where any non-zero value is true.
     */
    protected HelpPage( Parcel in )
    {
        this.title = in.readString();
        this.content = in.readString();
        this.loyaltyPage = in.readByte() != 0;
    }

    public static final Creator<HelpPage> CREATOR = new Creator<HelpPage>()
    {
        @Override
        public HelpPage createFromParcel( Parcel in )
        {
            return new HelpPage(in);
        }

        @Override
        public HelpPage[] newArray( int size )
        {
            return new HelpPage[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Any change to this order or to these types needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeByte((byte) (loyaltyPage ? 1 : 0));
    }
}
