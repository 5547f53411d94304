/*
 * Holds one selectable token: a display name plus an optional extra-property name and value. It
 * can cross Activity boundaries as a Parcelable. Equality and hashing use the name alone.
 */
package com.brinolix.opsgenie.view.alert.alertCreate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Equality, hashing and toString all rely on name, so name is expected to be non-null.
 */
public class TokenName implements Parcelable{

    private String name;
    private String extraPropName;
    private String extraPropValue;

    public TokenName(String name) {
        this.name = name;
    }

    public TokenName(String name, String extraPropName, String extraPropValue) {
        this.name = name;
        this.extraPropName = extraPropName;
        this.extraPropValue = extraPropValue;
    }

    public String getName() {
        return name;
    }

    public String getExtraPropName() {
        return extraPropName;
    }

    public void setExtraPropName(String extraPropName) {
        this.extraPropName = extraPropName;
    }

    public String getExtraPropValue() {
        return extraPropValue;
    }

    public void setExtraPropValue(String extraPropValue) {
        this.extraPropValue = extraPropValue;
    }

    @Override
    public int hashCode() {
        // Built only from name, so it stays consistent with equals, which ignores the
        // extra-property fields.
        return name.hashCode() + 527;
    }

    @Override
    public boolean equals(Object object) {
        if(object==this){
            return true;
        }
        if(!(object instanceof TokenName)){
            return false;
        }
        TokenName tokenName = (TokenName)object;
        // Two tokens with the same name but different extra values compare equal.
        return tokenName.getName().equals(this.name);
    }

    @Override
    public String toString() {
        // ArrayAdapter shows an item's toString, so suggestion rows display the name.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and must be read back in the same order by the Parcel
        // constructor.
        dest.writeString(this.name);
        dest.writeString(this.extraPropName);
        dest.writeString(this.extraPropValue);
    }

    protected TokenName(Parcel in) {
        this.name = in.readString();
        this.extraPropName = in.readString();
        this.extraPropValue = in.readString();
    }

    public static final Parcelable.Creator<TokenName> CREATOR = new Parcelable.Creator<TokenName>() {
        @Override
        public TokenName createFromParcel(Parcel source) {
            return new TokenName(source);
        }

        @Override
        public TokenName[] newArray(int size) {
            return new TokenName[size];
        }
    };
}
