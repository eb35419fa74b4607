package app.assistant;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.lorvonia.HintUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The retail item that a search or add-to-cart utterance names, parsed from the utterance's
 * entities (RetailUtils.parseRetailResult) and handed to the host with the SearchResult.
 */
public final class RatingView {
    public String id;
    public String category;
    public String subcategory;
    public String brand;
    public String productType;
    public String[] variants;
    public String[] productNames;
    public Quantity quantity;
    public OfferStatus offerStatus;
    public Size size;
    public Price price;
    public ItemPromotion promotion;
    /** True when the product names were taken from the utterance's unrecognised words. */
    public boolean usesFallback;
    /** The host's own name for the item, once it has found it. */
    public String itemName;
    public String description;
    private final String searchQuery;

    public RatingView(String id, String category, String subcategory, String brand, String productType, String[] variants, String[] productNames, Quantity quantity, OfferStatus offerStatus, Size size, Price price, String searchQuery, ItemPromotion promotion, boolean usesFallback) {
        this.id = id;
        this.category = category;
        this.subcategory = subcategory;
        this.brand = brand;
        this.productType = productType;
        this.variants = variants;
        this.productNames = productNames;
        this.quantity = quantity;
        this.offerStatus = offerStatus;
        this.size = size;
        this.price = price;
        this.searchQuery = searchQuery;
        this.promotion = promotion;
        this.usesFallback = usesFallback;
    }

    /**
     * The words that name the item: brand, variants, then the product names, or the product type
     * (else the category) when there are none. For example "India Gate basmati rice".
     */
    public String getDescription() {
        if (description != null) {
            return description;
        }
        List<String> words = new ArrayList<>();
        add(words, brand);
        if (variants != null) {
            for (String variant : variants) {
                add(words, variant);
            }
        }
        if (productNames != null && productNames.length > 0) {
            for (String name : productNames) {
                add(words, name);
            }
        } else {
            add(words, productType != null ? productType : category);
        }
        return TextUtils.join(" ", words);
    }

    private static void add(List<String> words, String word) {
        if (word != null && !word.trim().isEmpty() && !words.contains(word.trim())) {
            words.add(word.trim());
        }
    }

    /** The description followed by the size, such as "basmati rice 5 kg"; null when empty. */
    public String getCompleteDescription() {
        String text = getDescription();
        if (size != null) {
            text = (text + " " + size.getText()).trim();
        }
        return text.isEmpty() ? null : text;
    }

    /** The text to search for: the given query, else the description; empty when nothing is named. */
    public String getSearchQuery() {
        return searchQuery != null ? searchQuery : getDescription();
    }

    /** The item's name to show or link: the host's name for it, else the search query. */
    public String getLabel() {
        return itemName != null ? itemName : getSearchQuery();
    }

    public String getSizeText() {
        return size != null ? size.getText() : null;
    }

    /** The item as a phrase that a user could say, for the hint lists. */
    public String toText() {
        return getSearchQuery();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("category", category);
            json.put("subcategory", subcategory);
            json.put("brand", brand);
            json.put("productType", productType);
            if (variants != null) {
                json.put("variants", new JSONArray(Arrays.asList(variants)));
            }
            if (productNames != null) {
                json.put("productNames", new JSONArray(Arrays.asList(productNames)));
            }
            json.put("quantity", quantity);
            json.put("size", size);
            json.put("price", price);
            json.put("offerStatus", offerStatus);
            json.put("itemName", itemName);
            json.put("usesFallback", usesFallback);
        } catch (JSONException e) {
            HintUtils.logDebug(e, "RatingView", e.getLocalizedMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /** Whether the user took up the promotion offered with the item. */
    public enum OfferStatus {UNKNOWN, ACCEPTED, DENIED}

    /** Item attributes that the search flow keeps between turns (ResolutionHandler.SharedState). */
    public static final class Builder {
        public String id;
        public String brand;
        public String category;
        public String productType;
        public String sizeText;
        public String[] variants;
        public String[] productNames;
        public String itemName;
        public Quantity quantity;
        public Size sizeInfo;
        public Price price;
    }

    /** A count of items, such as "2 packets". */
    public static final class Quantity implements Parcelable {
        public final int amount;
        public final Unit unit;

        public Quantity(int amount, Unit unit) {
            this.amount = amount;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return amount + " " + unit.aliases.get(0);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(amount);
            parcel.writeInt(unit.ordinal());
        }

        public static final Creator<Quantity> CREATOR = new Creator<Quantity>() {
            public Quantity createFromParcel(Parcel parcel) {
                return new Quantity(parcel.readInt(), Unit.values()[parcel.readInt()]);
            }

            public Quantity[] newArray(int size) {
                return new Quantity[size];
            }
        };

        /** Units of a count, each with the words that name it (lower case, the first for display). */
        public enum Unit {
            UNKNOWN("unit", "units"),
            PIECE("piece", "pieces", "pcs", "pc", "item", "items"),
            PACKET("packet", "packets", "pack", "packs"),
            BOX("box", "boxes"),
            BOTTLE("bottle", "bottles"),
            CAN("can", "cans"),
            DOZEN("dozen", "dozens");

            public final List<String> aliases;

            Unit(String... aliases) {
                this.aliases = Arrays.asList(aliases);
            }
        }
    }

    /** An item's size, such as "500 gm"; sizes below one unit are kept in the smaller unit. */
    public static final class Size implements Parcelable {
        public final int amount;
        public final Unit unit;

        public Size(int amount, Unit unit) {
            this.amount = amount;
            this.unit = unit;
        }

        public String getText() {
            return amount + " " + unit.aliases.get(0);
        }

        @Override
        public String toString() {
            return getText();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(amount);
            parcel.writeInt(unit.ordinal());
        }

        public static final Creator<Size> CREATOR = new Creator<Size>() {
            public Size createFromParcel(Parcel parcel) {
                return new Size(parcel.readInt(), Unit.values()[parcel.readInt()]);
            }

            public Size[] newArray(int size) {
                return new Size[size];
            }
        };

        /** Units of weight and volume; KG and LITRE name their thousandth as sub-unit. */
        public enum Unit {
            UNKNOWN("unit"),
            GM("gm", "g", "gms", "gram", "grams"),
            KG("kg", "kgs", "kilo", "kilos", "kilogram", "kilograms"),
            ML("ml", "millilitre", "millilitres", "milliliter", "milliliters"),
            LITRE("litre", "litres", "l", "liter", "liters", "ltr");

            public final List<String> aliases;

            Unit(String... aliases) {
                this.aliases = Arrays.asList(aliases);
            }

            public Unit subUnit() {
                return this == KG ? GM : this == LITRE ? ML : null;
            }
        }
    }

    /** A price or price range; min is 0 for a single price. */
    public static final class Price implements Parcelable {
        public final int min;
        public final int max;
        public final Currency currency;

        public Price(int min, int max, Currency currency) {
            this.min = min;
            this.max = max;
            this.currency = currency;
        }

        /** "500 rupees", or "100 to 500 rupees" for a range. */
        @Override
        public String toString() {
            return (min > 0 ? min + " to " : "") + max + " " + currency.aliases.get(0);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(min);
            parcel.writeInt(max);
            parcel.writeInt(currency.ordinal());
        }

        public static final Creator<Price> CREATOR = new Creator<Price>() {
            public Price createFromParcel(Parcel parcel) {
                return new Price(parcel.readInt(), parcel.readInt(), Currency.values()[parcel.readInt()]);
            }

            public Price[] newArray(int size) {
                return new Price[size];
            }
        };

        public enum Currency {
            UNKNOWN("units"),
            INR("rupees", "inr", "rupee", "rs", "₹"),
            USD("dollars", "usd", "dollar", "$"),
            EUR("euros", "eur", "euro", "€");

            public final List<String> aliases;

            Currency(String... aliases) {
                this.aliases = Arrays.asList(aliases);
            }
        }
    }
}
