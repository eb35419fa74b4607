/*
 * Carries one item promotion through an Android Parcel and renders it as JSON text for display or
 * logging. The Parcel constructor and writeToParcel read and write the fields in one fixed order,
 * and CREATOR rebuilds instances from that stream. toString includes only the set fields and logs
 * JSON errors instead of throwing them.
 */
package app.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import app.lorvonia.HintUtils;
import app.util.ArrowFlags;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemPromotion implements Parcelable {
    public int quantityType;
    public RatingView.Quantity minQuantity;
    public RatingView.Size minQuantityUnit;

    public float discountPercentage;
    public RatingView.Price discountPrice;

    public RatingView.Quantity freeQuantity;
    public RatingView.Size freeQuantityUnit;

    public String appPromotionText;
    public String freeItemText;

    /**
     * The read order here must match writeToParcel exactly, field for field, or every later value
     * is read from the wrong bytes.
     */
    public ItemPromotion(Parcel parcel) {
        // The stored int is an index into ArrowFlags.getValues(6), written back with
        // ArrowFlags.toOrdinal, so both sides must use the same ordering.
        quantityType = ArrowFlags.getValues(6)[parcel.readInt()];

        minQuantity = RatingView.Quantity.CREATOR.createFromParcel(parcel);
        minQuantityUnit = RatingView.Size.CREATOR.createFromParcel(parcel);

        discountPercentage = parcel.readFloat();
        discountPrice = RatingView.Price.CREATOR.createFromParcel(parcel);

        freeQuantity = RatingView.Quantity.CREATOR.createFromParcel(parcel);
        freeQuantityUnit = RatingView.Size.CREATOR.createFromParcel(parcel);

        appPromotionText = parcel.readString();
        freeItemText = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Six fields can appear, each only when set. quantityType and both unit fields are never
     * included.
     */
    public String toString() {
        JSONObject root = new JSONObject();

        try {
            if (minQuantity != null) {
                root.put("minQuantity", minQuantity);
            }
            // Only positive values are written. For example, 0.15 is included, while 0 or a
            // negative value is omitted. NaN also fails this test.
            if (discountPercentage > 0f) {
                root.put("discountPercentage", discountPercentage);
            }
            if (discountPrice != null) {
                root.put("discountPrice", discountPrice);
            }
            if (freeQuantity != null) {
                root.put("freeQuantity", freeQuantity);
            }
            if (appPromotionText != null) {
                root.put("appPromotionText", appPromotionText);
            }
            if (freeItemText != null) {
                root.put("freeItemText", freeItemText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            HintUtils.logDebug(
                    e,
                    "ItemPromotion",
                    e.getLocalizedMessage());
        }
        return root.toString();
    }

    /**
     * Each nested object is written without a null check, so every one of them must be set before
     * parceling.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ArrowFlags.toOrdinal(quantityType));

        minQuantity.writeToParcel(parcel, flags);
        minQuantityUnit.writeToParcel(parcel, flags);

        parcel.writeFloat(discountPercentage);
        discountPrice.writeToParcel(parcel, flags);

        freeQuantity.writeToParcel(parcel, flags);
        freeQuantityUnit.writeToParcel(parcel, flags);

        parcel.writeString(appPromotionText);
        parcel.writeString(freeItemText);
    }

    public static final Creator<ItemPromotion> CREATOR = new Creator() {
        public ItemPromotion createFromParcel(Parcel parcel) {
            return new ItemPromotion(parcel);
        }

        public ItemPromotion[] newArray(int size) {
            return new ItemPromotion[size];
        }
    };
}
