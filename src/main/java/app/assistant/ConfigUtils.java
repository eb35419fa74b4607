/*
 * Reads the assistant configuration from a static map installed by setConfig and turns it into
 * typed values and UI options. It also converts SDK search results, with their price, quantity and
 * size parts, into plain maps for the Flutter method channel. Each getter checks for a missing
 * config or key and for the value's type, falling back to null or a fixed default instead of
 * throwing, and logs any exception it catches. Because config is shared static state, getters see
 * values only after setConfig has run; before that they return null or defaults.
 */
package app.assistant;

import app.assistant.RatingView.Price;
import app.assistant.RatingView.Quantity;
import app.assistant.RatingView.Size;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConfigUtils
{
    /**
     * Held by reference and shared by every getter; null until setConfig runs, and a null config
     * makes each getter return its fallback.
     */
    private static Map<String, Object> config;

    /**
     * Builds a new map and leaves the input unchanged: each key is passed through
     * LocaleUtils.localeForTag and its value is kept; if two tags give equal keys, the one
     * iterated last wins.
     */
    static HashMap translateKeys (HashMap input)
    {
        HashMap output = new HashMap();

        for (Map.Entry<String, String> translation : ((Set<Map.Entry<String, String>>) input.entrySet()))
            output.put(LocaleUtils.localeForTag(translation.getKey()), translation.getValue());

        return output;
    }

    /**
     * Starts from a bottom-center, non-draggable, not-forced default and returns it whenever
     * config or "triggerPosition" is missing or anything fails. Example:
     * {"baseUIPosition":"TOP_LEFT","offsetX":10} gives TOP_LEFT, offsetX 10, offsetY -1, draggable
     * false, forcedAtStartup false.
     */
    static AnchoredOverlay buildConfigOptions ()
    {
        AnchoredOverlay defaultConfig = new AnchoredOverlay.Builder()
                                                .setPosition(AnchoredOverlay.Anchor.BOTTOM_CENTER)
                                                .setDraggable(false)
                                                .setForcedAtStartup(false)
                                                .create();

        if (config == null || !config.containsKey("triggerPosition"))
            return defaultConfig;

        try
        {
            HashMap componentsMap = (HashMap) config.get("triggerPosition");
            // A key that is present but holds null also yields the default.
            if (componentsMap == null)
                return defaultConfig;

            // Stays BOTTOM_CENTER when baseUIPosition is absent or matches no case below,
            // including the string "BOTTOM_CENTER" itself.
            AnchoredOverlay.Anchor customizedAnchor = AnchoredOverlay.Anchor.BOTTOM_CENTER;

            Object temp = componentsMap.get("baseUIPosition");
            // A non-String value throws ClassCastException here, and the catch returns the default
            // config.
            String baseUIPosition = temp != null ? (String) temp : "";
            switch (baseUIPosition) {
                case "TOP_LEFT":
                    customizedAnchor = AnchoredOverlay.Anchor.TOP_LEFT;
                    break;
                case "TOP_RIGHT":
                    customizedAnchor = AnchoredOverlay.Anchor.TOP_RIGHT;
                    break;
                case "BOTTOM_LEFT":
                    customizedAnchor = AnchoredOverlay.Anchor.BOTTOM_LEFT;
                    break;
                case "BOTTOM_RIGHT":
                    customizedAnchor = AnchoredOverlay.Anchor.BOTTOM_RIGHT;
                    break;
                case "CENTER_LEFT":
                    customizedAnchor = AnchoredOverlay.Anchor.CENTER_LEFT;
                    break;
                case "CENTER_RIGHT":
                    customizedAnchor = AnchoredOverlay.Anchor.CENTER_RIGHT;
                    break;
                case "CENTER":
                    customizedAnchor = AnchoredOverlay.Anchor.CENTER;
                    break;
                case "TOP_CENTER":
                    customizedAnchor = AnchoredOverlay.Anchor.TOP_CENTER;
                    break;
                default:
                    break;
            }

            // The cast unboxes through Integer, so a null, Long or Double offset throws and the
            // whole customization falls back to the default; a missing key gives -1, while the
            // default config sets no offsets at all.
            int offsetX = componentsMap.containsKey("offsetX") ? (int) componentsMap.get("offsetX") : -1;
            int offsetY = componentsMap.containsKey("offsetY") ? (int) componentsMap.get("offsetY") : -1;
            // Missing keys mean false; a present value that is null or not a Boolean throws and
            // falls back to the default.
            boolean isDraggable = componentsMap.containsKey("draggable") && (boolean) componentsMap.get("draggable");
            boolean forcedAtStartup = componentsMap.containsKey("forcedAtStartup") && (boolean) componentsMap.get("forcedAtStartup");

            AnchoredOverlay newConfig = new AnchoredOverlay.Builder()
                    .setPosition(customizedAnchor)
                    .setOffsetX(offsetX)
                    .setOffsetY(offsetY)
                    .setDraggable(isDraggable)
                    .setForcedAtStartup(forcedAtStartup)
                    .create();

            return newConfig;
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return defaultConfig;
        }
    }

    /**
     * Returns the value only when it is a Boolean; no config, a missing key or a wrong type gives
     * null rather than false, so callers must handle null. Only the catch branch returns false.
     */
    static Boolean getBoolean(String key)
    {
        try
        {
            Boolean value = config == null
                            ? null :
                            !config.containsKey(key) || !(config.get(key) instanceof Boolean)
                            ? null :
                            (Boolean) config.get(key);
            return value;
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return false;
        }
    }

    /**
     * Same pattern for Double, with no conversion: a stored 1 (Integer) gives null, while 1.0
     * gives 1.0.
     */
    static Double getDouble(String key)
    {
        try
        {
            Double value = config == null
                           ? null :
                           !config.containsKey(key) || !(config.get(key) instanceof Double)
                           ? null :
                           (Double) config.get(key);
            return value;
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return null;
        }
    }

    /**
     * Same pattern for Integer; a Long or Double value gives null.
     */
    static Integer getInteger(String key)
    {
        try
        {
            Integer value = config == null
                            ? null :
                            !config.containsKey(key) || !(config.get(key) instanceof Integer)
                            ? null :
                            (Integer) config.get(key);
            return value;
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return null;
        }
    }

    /**
     * The check accepts any Map, but the cast needs a HashMap; any other Map implementation throws
     * there and the catch returns null.
     */
    static HashMap getMap (String key)
    {
        try
        {
            HashMap value = config == null
                            ? null :
                            !config.containsKey(key) || !(config.get(key) instanceof Map)
                            ? null :
                            (HashMap) config.get(key);
            return value;
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return null;
        }
    }

    /**
     * Expects "quantity" to be a map with an Integer "amount" and a "unit" string that exactly
     * names a Quantity.Unit constant (valueOf is case-sensitive); a wrong type or an unknown or
     * missing unit throws and yields null.
     */
    static Quantity getQuantity()
    {
        if (config == null || !config.containsKey("quantity"))
            return null;

        try
        {
            HashMap value = (HashMap) config.get("quantity");

            return new Quantity((Integer) value.get("amount"), Quantity.Unit.valueOf((String) value.get("unit")));
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return null;
        }
    }

    /**
     * Same contract as getQuantity, using Size.Unit names.
     */
    static Size getSize()
    {
        if (config == null || !config.containsKey("size"))
            return null;

        try
        {
            HashMap value = (HashMap) config.get("size");

            return new Size((Integer) value.get("amount"), Size.Unit.valueOf((String) value.get("unit")));
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return null;
        }
    }

    /**
     * Returns the value only if it is a String; a number or boolean stored under the key gives
     * null, not its text.
     */
    static String getString (String key)
    {
        try
        {
            String value = config == null
                           ? null :
                           !config.containsKey(key) || !(config.get(key) instanceof String)
                           ? null :
                           (String) config.get(key);
            return value;
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return null;
        }
    }

    /**
     * Returns a new ArrayList holding the same elements, so callers can change it without touching
     * the config. An empty list, a null value or a missing key gives null, and a non-List value
     * fails the cast and also gives null.
     */
    static ArrayList getList (String key)
    {
        if (config == null || !config.containsKey(key))
            return null;
        
        try
        {
            List object = (List) config.get(key);
            
            if (object != null && object.size() != 0)
            {
                ArrayList list = new ArrayList(object.size());
                list.addAll(object);

                return list;
            }
        }
        catch (Exception e)
        {
            Log.d("SlangRetailAssistantUtils", "mConfigOptions encountered an error");
            return null;
        }

        return null;
    }

    /**
     * "MINIMAL_CARD" and "GRADIENT" select those styles; any other string, a non-String value or a
     * missing key returns CARD.
     */
    static CardStyle getSurfaceStyle ()
    {
        if (config != null && config.containsKey("surfaceStyle"))
        {
            String value = ConfigUtils.getString("surfaceStyle");
            // getString may return null, and switching on a null String throws, hence the
            // empty-string substitute.
            switch (value == null ? "" : value) {
                case "MINIMAL_CARD":
                    return CardStyle.MINIMAL_CARD;
                case "GRADIENT":
                    return CardStyle.GRADIENT;
            }
        }

        return CardStyle.CARD;
    }

    /**
     * Only the exact string "DEFAULT" returns DEFAULT; anything else, including a missing config,
     * returns FLAT.
     */
    static LayoutStyle getTriggerStyle ()
    {
        if (config != null && config.containsKey("triggerStyle"))
        {
            String value = ConfigUtils.getString("triggerStyle");
            if ("DEFAULT".equals(value == null ? "" : value))
                return LayoutStyle.DEFAULT;
        }
        
        return LayoutStyle.FLAT;
    }

    /**
     * A null price gives an empty map rather than null; searchResultToMap relies on that emptiness
     * to leave out the "price" key.
     */
    static HashMap priceToMap (Price price)
    {
        HashMap output = new HashMap();

        if (price == null)
            return output;

        output.put("minAmount", price.min);
        output.put("maxAmount", price.max);
        // When price is set, currency must be non-null, since toString is called on it.
        output.put("currency", price.currency.toString());

        return output;
    }

    /**
     * Same convention: an empty map for null, which searchResultToMap treats as no quantity.
     */
    static HashMap quantityToMap (Quantity quantity)
    {
        HashMap output = new HashMap();

        if (quantity == null)
            return output;

        output.put("amount", quantity.amount);
        output.put("unit", quantity.unit.toString());

        return output;
    }

    /**
     * Same empty-map convention for a null size.
     */
    static HashMap sizeToMap (Size size)
    {
        HashMap output = new HashMap();

        if (size == null)
            return output;

        output.put("amount", size.amount);
        output.put("unit", size.unit.toString());

        return output;
    }

    /**
     * Builds the argument map for "onSearch" and "onSearchListener"; a null result returns null,
     * which is then sent as null arguments.
     */
    static HashMap searchResultToMap (SearchResult result)
    {
        if (result == null)
            return null;

        HashMap map = new HashMap();

        RatingView item = result.item;

        HashMap ratingViewMap = null;
        // With a null item the "item" key is still written below, holding null.
        if (item != null)
        {
            ratingViewMap = new HashMap();

            // Text fields are copied only when non-null, so Dart sees absent keys rather than null
            // values.
            String id = item.id;
            if (id != null)
                ratingViewMap.put("id", id);

            String brand = item.brand;
            if (brand != null)
                ratingViewMap.put("brand", brand);

            String productType = item.productType;
            if (productType != null)
                ratingViewMap.put("productType", productType);

            if (item.getCompleteDescription() != null)
                ratingViewMap.put("completeDescription", item.getCompleteDescription());

            if (item.getDescription() != null)
                ratingViewMap.put("description", item.getDescription());

            String category = item.category;
            if (category != null)
                ratingViewMap.put("category", category);
            
            String subCategory = item.subcategory;
            if (subCategory != null)
                ratingViewMap.put("subCategory", subCategory);

            // "productNames" is added only when the array has at least one element; a null or
            // empty array leaves the key out.
            String[] productNames = item.productNames;
            ArrayList productNameList = new ArrayList();
            if (productNames != null)
            {
                for (String productName : productNames)
                    productNameList.add(productName);
            }

            if (productNameList.size() != 0)
            {
                ArrayList productNames_internal = new ArrayList();
                if (item.productNames != null)
                {
                    for (String productName : item.productNames)
                        productNames_internal.add(productName);
                }
                ratingViewMap.put("productNames", productNames_internal);
            }

            // Variants follow the same rule as product names.
            String[] variants = item.variants;
            ArrayList variantList = new ArrayList();
            if (variants != null)
            {
                for (String variant : variants)
                    variantList.add(variant);
            }

            if (variantList.size() != 0)
            {
                ArrayList variants_internal = new ArrayList();
                if (item.variants != null)
                {
                    for (String variant : item.variants)
                        variants_internal.add(variant);
                }
                ratingViewMap.put("variants", variants_internal);
            }

            Quantity quantity = item.quantity;
            HashMap quantityMap = quantityToMap(quantity);
            // The key is added only when quantityToMap built entries, that is, when item.quantity
            // is non-null.
            if (!quantityMap.isEmpty())
                ratingViewMap.put("quantity", quantityToMap(quantity));

            Size size = item.size;
            HashMap sizeMap = sizeToMap(size);
            if (!sizeMap.isEmpty())
                ratingViewMap.put("size", sizeToMap(size));

            Price price = item.price;
            HashMap priceMap = priceToMap(price);
            if (!priceMap.isEmpty())
                ratingViewMap.put("price", priceToMap(price));

            ItemPromotion promotion = item.promotion;
            if (promotion != null)
                ratingViewMap.put("promotionApplied", promotion.toString());

            // Written for every non-null item, unlike the optional fields above.
            ratingViewMap.put("smartSearch", item.usesFallback);
        }

        map.put("item", ratingViewMap);

        List<SearchFilter> filters = result.filters;
        ArrayList filterInfoList = new ArrayList();
        if (filters != null)
        {
            for (SearchFilter filter : filters)
            {
                HashMap filterInfoMap = new HashMap();
                // A null filter still adds an empty map, so list positions match the source list.
                if (filter != null)
                {
                    filterInfoMap.put("filterName", filter.name);
                    filterInfoMap.put("filterValue", filter.value);
                }
                filterInfoList.add(filterInfoMap);
            }
        }
        // With no filters the key is left out instead of holding an empty list.
        if (filterInfoList.size() > 0)
            map.put("filterInfoList", filterInfoList);

        SortingInfo sort = result.sort;
        HashMap sortingInfoMap = new HashMap();
        if (sort != null)
        {
            // When sort is set, order and type must be non-null; Dart receives their label fields.
            sortingInfoMap.put("sortOrder", sort.order.label);
            sortingInfoMap.put("sortType", sort.type.label);
        }
        if (!sortingInfoMap.isEmpty())
            map.put("sortingInfo", sortingInfoMap);

        // result.success is sent under the name "isAddToCart".
        map.put("isAddToCart", result.success);
        
        List<SearchResultItem> searchResultInfos = result.searchResults;
        ArrayList searchResultInfoList = new ArrayList();
        if (searchResultInfos != null)
        {
            for (SearchResultItem searchResultInfo : searchResultInfos)
            {
                HashMap searchResultInfoMap = new HashMap();
                // As with filters, a null entry becomes an empty map at its position.
                if (searchResultInfo != null)
                {
                    searchResultInfoMap.put("searchResultValue", searchResultInfo.value);
                    searchResultInfoMap.put("searchResultId", searchResultInfo.id);
                }
                searchResultInfoList.add(searchResultInfoMap);
            }
        }
        if (searchResultInfoList.size() > 0)
            map.put("searchResultInfoList", searchResultInfoList);


        List<String> unrecognizedWords = result.unrecognizedWords;
        ArrayList unrecognizedWordsList = new ArrayList();
        if (unrecognizedWords != null)
        {
            unrecognizedWordsList.addAll(unrecognizedWords);
        }
        if (unrecognizedWordsList.size() > 0)
            map.put("unrecognizedWordsList", unrecognizedWordsList);

        // Falls back to the empty string when there is no item or no complete description, so a
        // non-null result always carries "searchString".
        map.put("searchString", (result.item != null && result.item.getCompleteDescription() != null) ? result.item.getCompleteDescription() : "");

        return map;
    }

    /**
     * Replaces the shared config reference without copying it, so later changes to the passed map
     * are seen by every getter.
     */
    static void setConfig (Map<String, Object> newConfig)
    {
        config = newConfig;
    }
}
