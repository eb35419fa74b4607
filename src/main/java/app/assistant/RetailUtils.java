/*
 * Turns the entities of a recognized voice request into a SearchResult describing what to search
 * for or add to the cart. parseRetailResult reads each retail entity and normalizes units, price,
 * offer, filters, sorting and discount. It carries variants over from the previous result and runs
 * inferProductCategory twice against the AssistantSdk category maps. It reads, and on a denied
 * offer clears, the promotion held in ResolutionHandler.instance. The remaining helpers look up
 * per-domain localized config entries and fill $ placeholders in response sentences.
 */
package app.assistant;

import app.config.ActionRequest;
import app.config.ConfigSpec;
import app.config.Entity;
import app.config.EntityMapHolder;
import app.statement.YesNoLabels;
import app.lorvonia.HintUtils;
import app.voice.ViewHighlighter;
import app.voice.AppContext;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RetailUtils {
    /**
     * A null or empty amount counts as 0; a non-numeric amount makes parseFloat throw. The unit is
     * matched lowercased against each Unit's aliases, the first match winning, else UNKNOWN.
     */
    public static RatingView.Size parseSize(String str, String unitName) {
        float parseFloat = (str == null || str.isEmpty()) ? 0.0f : Float.parseFloat(str);
        RatingView.Size.Unit unit = RatingView.Size.Unit.UNKNOWN;
        if (unitName != null && !unitName.isEmpty()) {
            for (RatingView.Size.Unit candidate : RatingView.Size.Unit.values()) {
                if (candidate.aliases.contains(unitName.toLowerCase())) {
                    unit = candidate;
                    break;
                }
            }
        }
        // Fractions of a unit are expressed in the next smaller unit (x1000)
        if (parseFloat < 1.0f && unit.subUnit() != null) {
            // Example: amount "0.5" with a unit that has a sub-unit becomes 500 of that sub-unit.
            parseFloat *= 1000.0f;
            unit = unit.subUnit();
        }
        // The amount is truncated, so 2.7 gives 2, while zero, negative, or sub-1 amounts with no
        // sub-unit (0.5 gives 0) return null.
        if (((int) parseFloat) > 0) {
            return new RatingView.Size((int) parseFloat, unit);
        }
        return null;
    }

    /**
     * With no brand, variants that map to exactly one category in itemCategories vote on it. If
     * every voter agrees (ignoring case), that category becomes the brand and the product is
     * returned early. Example: a→[X], b→[X] gives X, while a→[X], b→[Y] gives none. Variants with
     * zero or several categories do not vote. With a brand, the variants are instead pruned as
     * below. A product matching neither case is returned unchanged.
     */
    public static RatingView inferProductCategory(RatingView product) {
        String inferredBrand = null;

        if (product.brand == null && product.variants != null && product.variants.length > 0) {

            for (String variant : product.variants) {

                List<String> possCategory = (List<String>) AssistantSdk.itemCategories.get(variant);

                if (possCategory != null && possCategory.size() == 1) {
                    String category = possCategory.get(0);
                    if (inferredBrand == null) {
                        inferredBrand = category;
                    } else if (!inferredBrand.equalsIgnoreCase(category)) {
                        inferredBrand = null;

                        break;
                    }
                }
            }

            if (inferredBrand != null) {

                // The copy keeps every field and the search query but passes null in the
                // thirteenth constructor slot.
                return new RatingView(product.id,

                        product.category,

                        product.subcategory,

                        inferredBrand,

                        product.productType,

                        product.variants,

                        product.productNames,

                        product.quantity,

                        product.offerStatus,

                        product.size,

                        product.price,

                        product.getSearchQuery(),

                        null,

                        product.usesFallback);
            }
        }

        // Keeps only variants that appear in itemCategories and in categoryItems' list for this
        // brand, deduplicated and in original order. If none match, the variants become an empty
        // array rather than null. A brand with no list, or an empty list, leaves the product
        // unchanged.
        if (product.brand != null && product.variants != null && product.variants.length > 0) {

            List<String> variantsForBrand = (List<String>) AssistantSdk.categoryItems.get(product.brand);

            if (variantsForBrand != null && variantsForBrand.size() > 0) {

                List<String> matchingVariants = new ArrayList<>();

                for (String variant : product.variants) {

                    if (!matchingVariants.contains(variant) && AssistantSdk.itemCategories.get(variant) != null && variantsForBrand.contains(variant)) {

                        matchingVariants.add(variant);

                    }

                }

                return new RatingView(product.id,

                        product.category,

                        product.subcategory,

                        product.brand,

                        product.productType,

                        matchingVariants

                                .toArray(new String[0]),

                        product.productNames,

                        product.quantity,

                        product.offerStatus,

                        product.size,

                        product.price,

                        product.getSearchQuery(),

                        null,

                        product.usesFallback);

            }

        }

        return product;
    }

    /**
     * actionRequest must be non-null; result may be null, in which case no variants are carried
     * over. enableFallback and fallbackLevel decide which extra words become product names, and
     * enableCartIntent lets a size or quantity imply add-to-cart.
     */
    public static SearchResult parseRetailResult(SearchResult result, ActionRequest actionRequest, boolean enableCartIntent, boolean enableFallback, int fallbackLevel) {
        RatingView item = result != null ? result.item : null;
        String categoryValue = HintUtils.asString(actionRequest.getEntity("retail_category"));
        String category = (categoryValue == null || categoryValue.isEmpty()) ? null : categoryValue;
        String subcategoryValue = HintUtils.asString(actionRequest.getEntity("retail_subcategory"));
        String subcategory = (subcategoryValue == null || subcategoryValue.isEmpty()) ? null : subcategoryValue;
        String brandValue = HintUtils.asString(actionRequest.getEntity("retail_brand"));
        String brand = (brandValue == null || brandValue.isEmpty()) ? null : brandValue;

        // The capitalized brand is also written back into the request's entity, so later readers
        // of actionRequest see it. Example: "acme foods" becomes "Acme Foods".
        if (brand != null) {
            brand = capitalizeWords(brand);
            actionRequest.getEntity("retail_brand").value = brand;
        }
        String productTypeValue = HintUtils.asString(actionRequest.getEntity("retail_product_type"));
        String productType = (productTypeValue == null || productTypeValue.isEmpty()) ? null : productTypeValue;

        List list = HintUtils.toList(actionRequest.getEntity("retail_variants"));

        // The toArray cast expects String elements; any other element type makes it throw.
        String[] variants = (list == null || list.size() <= 0) ? null : (String[]) list.toArray(new String[0]);
        ArrayList productNames = new ArrayList(filterStrings(HintUtils.toList(actionRequest.getEntity("retail_product_name"))));
        boolean setRecognizedWordsAside = false;
        // The first branch tests the raw brandValue, so an empty brand string skips it even though
        // brand is null. It then uses the whole clean utterance as the product name. Level 2 adds
        // unrecognised words, and level 3 adds dropped entities and then unrecognised words; other
        // levels add nothing. The flag is set even if no clean utterance exists and is passed as
        // the product's last constructor argument.
        if (enableFallback) {
            if (productNames.isEmpty() && brandValue == null) {
                if (actionRequest.getEntity("clean_utterance") != null) {
                    productNames.add(actionRequest.getEntity("clean_utterance").getValue());
                }
                setRecognizedWordsAside = true;
            } else if (fallbackLevel == 2) {
                productNames.addAll(filterStrings(HintUtils.toList(actionRequest.getEntity("unrecognised_words"))));
                setRecognizedWordsAside = true;
            } else if (fallbackLevel == 3) {
                productNames.addAll(filterStrings(HintUtils.toList(actionRequest.getEntity("dropped_entities"))));
                productNames.addAll(filterStrings(HintUtils.toList(actionRequest.getEntity("unrecognised_words"))));
                setRecognizedWordsAside = true;
            }
        }
        String[] productNamesArray = productNames.isEmpty() ? null : (String[]) productNames.toArray(new String[0]);
        Entity quantityEntity = actionRequest.getEntity("retail_quantity_amount");
        float quantityAmount = 0.0f;
        // Only a resolved entity counts. The US symbols keep '.' as the decimal separator, so
        // parseFloat can read the formatted text back whatever the device locale. Example: 2.456
        // becomes "2.46", then 2.46.
        if (quantityEntity != null && quantityEntity.getValue() != null && quantityEntity.isResolved()) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setMaximumFractionDigits(2);
            quantityAmount = Float.parseFloat(decimalFormat.format(Float.valueOf(Float.parseFloat(quantityEntity.getValue()))));
        }
        String quantityUnitValue = HintUtils.asString(actionRequest.getEntity("retail_quantity_unit"));
        RatingView.Quantity quantity = null;
        // A Quantity is built for a positive amount or any unit text. The amount is truncated, so
        // "0.5" with no unit yields Quantity(0, UNKNOWN).
        if (quantityAmount > 0.0f || (quantityUnitValue != null && !quantityUnitValue.isEmpty())) {
            RatingView.Quantity.Unit quantityUnit = RatingView.Quantity.Unit.UNKNOWN;
            if (quantityUnitValue != null && !quantityUnitValue.isEmpty()) {
                RatingView.Quantity.Unit[] values = RatingView.Quantity.Unit.values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    RatingView.Quantity.Unit candidate = values[index];
                    if (candidate.aliases.contains(quantityUnitValue.toLowerCase())) {
                        quantityUnit = candidate;
                        break;
                    }
                    index++;
                }
            }
            quantity = new RatingView.Quantity((int) quantityAmount, quantityUnit);
        }
        HashMap map = HintUtils.toMap(actionRequest.getEntity("retail_size"));

        // Null when the retail_size entity is absent or parseSize rejects its amount.
        RatingView.Size size = map == null ? null : parseSize((String) map.get("retail_size_amount"), (String) map.get("retail_size_unit"));
        HashMap map2 = HintUtils.toMap(actionRequest.getEntity("retail_size"));
        if (map2 != null) {
            RatingView.Size parsedSize = parseSize((String) map2.get("retail_size_amount"), (String) map2.get("retail_size_unit"));
            if (parsedSize != null) {
                size = parsedSize;
            }
        }
        HashMap map3 = HintUtils.toMap(actionRequest.getEntity("retail_price"));
        RatingView.Price price = null;
        if (map3 != null) {
            String minValue = (String) map3.get("retail_price_min");
            // A missing or "None" bound counts as 0, and values are truncated to int.
            int minPrice = (minValue == null || minValue.equalsIgnoreCase("None")) ? 0 : (int) Float.parseFloat(minValue);
            String maxValue = (String) map3.get("retail_price_max");
            int maxPrice = (maxValue == null || maxValue.equalsIgnoreCase("None")) ? 0 : (int) Float.parseFloat(maxValue);
            String currencyValue = (String) map3.get("retail_price_currency");
            RatingView.Price.Currency currency = RatingView.Price.Currency.UNKNOWN;
            if (currencyValue != null) {
                RatingView.Price.Currency[] values2 = RatingView.Price.Currency.values();
                int length2 = values2.length;
                for (int index = 0; index < length2; index++) {
                    RatingView.Price.Currency candidate = values2[index];
                    if (candidate.aliases.contains(currencyValue.toLowerCase())) {
                        currency = candidate;
                        break;
                    }
                }
            }
            // A price needs at least one positive bound. Equal bounds collapse the minimum to 0,
            // so min = max = 500 gives Price(0, 500, currency).
            if (minPrice > 0 || maxPrice > 0) {
                price = new RatingView.Price(minPrice == maxPrice ? 0 : minPrice, maxPrice, currency);
            }
        }
        RatingView.OfferStatus applyOffer = RatingView.OfferStatus.UNKNOWN;
        RatingView.Quantity offerQuantity = quantity;
        RatingView.Size offerSize = size;
        String applyOfferValue = HintUtils.asString(actionRequest.getEntity("retail_apply_offer"));
        // With a pending promotion, "yes" accepts it and replaces the spoken quantity and size
        // with the promotion's minimums where those are set. Any other answer denies it and clears
        // the shared promotion. With no answer or no promotion, the status stays UNKNOWN and the
        // spoken values are kept.
        ItemPromotion promotion = ResolutionHandler.instance.entities;
        if (applyOfferValue != null && promotion != null) {
            if (applyOfferValue.equals("yes")) {
                applyOffer = RatingView.OfferStatus.ACCEPTED;
                if (promotion.minQuantity != null) {
                    offerQuantity = promotion.minQuantity;
                }
                if (promotion.minQuantityUnit != null) {
                    offerSize = promotion.minQuantityUnit;
                }

            } else {
                ResolutionHandler.instance.entities = null;
                applyOffer = RatingView.OfferStatus.DENIED;
            }
        }
        RatingView inferred = inferProductCategory(new RatingView(null, category, subcategory, brand, productType, variants, productNamesArray, offerQuantity, applyOffer, offerSize, price, null, null, setRecognizedWordsAside));
        String[] mergedVariants = inferred.variants;

        // Carry over variants of the previous item unless the brand changed
        if (item != null && item.variants != null && item.variants.length > 0) {
            String previousBrand = item.brand;
            String currentBrand = inferred.brand;
            // A brand missing on either side counts as unchanged. The merge puts new variants
            // first, then earlier ones not already present: new [red] plus previous [red, large]
            // gives [red, large].
            if (previousBrand == null || currentBrand == null || currentBrand.equalsIgnoreCase(previousBrand)) {
                ArrayList arrayList = new ArrayList();
                if (inferred.variants != null) {
                    arrayList.addAll(Arrays.asList(inferred.variants));
                }
                for (String variant : item.variants) {
                    if (!arrayList.contains(variant)) {
                        arrayList.add(variant);
                    }
                }
                mergedVariants = (String[]) arrayList.toArray(new String[0]);
            }
        }
        // The second inference sees the merged variants. With a brand, it prunes carried-over
        // variants that do not belong to that brand; without one, it may now infer a brand from
        // the larger list.
        RatingView productInASource = inferProductCategory(new RatingView(inferred.id, inferred.category, inferred.subcategory, inferred.brand, inferred.productType, mergedVariants, inferred.productNames, inferred.quantity, inferred.offerStatus, inferred.size, inferred.price, inferred.getSearchQuery(), null, inferred.usesFallback));

        Entity addToCartEntity = actionRequest.getEntity("retail_add_to_cart");

        // A resolved explicit add-to-cart entity wins even when enableCartIntent is false.
        // Otherwise a positive size, or failing that a positive quantity, implies it only when
        // enableCartIntent is true.
        boolean addToCart = addToCartEntity != null && addToCartEntity.isResolved();
        if (!addToCart) {
            if (productInASource.size == null || productInASource.size.amount <= 0 || !enableCartIntent) {
                addToCart = productInASource.quantity != null && productInASource.quantity.amount > 0 && enableCartIntent;
            } else {
                addToCart = true;
            }
        }
        Entity filterEntity = actionRequest.getEntity("retail_filters");
        ArrayList filterList = null;

        // Only resolved list entities are read. Each composite item needs a non-empty parameter
        // name and value to become a filter, and an empty result becomes null.
        if (filterEntity != null && filterEntity.isResolved() && filterEntity.isList) {
            filterList = new ArrayList();
            Iterator<Entity> it = filterEntity.listValues.iterator();
            while (it.hasNext()) {
                Entity parameterEntity = it.next();
                if (parameterEntity.compositeValues != null && parameterEntity.compositeValues.size() > 0) {
                    String name = parameterEntity.compositeValues.get("retail_filter_parameter_name").getValue();
                    String filterValue = parameterEntity.compositeValues.get("retail_filter_parameter_value").getValue();

                    if (!(name == null || filterValue == null || name.isEmpty() || filterValue.isEmpty())) {
                        filterList.add(new SearchFilter(name, filterValue));
                    }
                }
            }
            if (filterList.size() <= 0) {
                filterList = null;
            }
        }

        ArrayList filters = (filterList != null && filterList.size() > 0) ? filterList : null;

        Entity entity = actionRequest.getEntity("retail_search_results");
        ArrayList<SearchResultItem> resultList = null;

        // Items are kept even when their title or id is missing; empty strings become null, and an
        // empty list becomes null.
        if (entity != null && entity.isResolved() && entity.isList) {
            resultList = new ArrayList<SearchResultItem>();
            Iterator<Entity> it2 = entity.listValues.iterator();
            while (it2.hasNext()) {
                Entity parameterEntity = it2.next();
                if (parameterEntity.compositeValues != null && parameterEntity.compositeValues.size() > 0) {
                    String title = parameterEntity.compositeValues.get("retail_search_result_value").getValue();
                    String tag = parameterEntity.compositeValues.get("retail_search_result_id").getValue();
                    String newtag = (tag == null || tag.isEmpty()) ? null : tag;
                    String newtitle = (title == null || title.isEmpty()) ? null : title;
                    resultList.add(new SearchResultItem(newtitle, newtag));
                }
            }
            if (resultList.size() <= 0) {
                resultList = null;
            }
        }

        ArrayList<SearchResultItem> searchResults = (resultList != null && resultList.size() > 0) ? resultList : null;

        HashMap map4 = HintUtils.toMap(actionRequest.getEntity("retail_sort_parameters"));
        SortingInfo sortingInfo = null;
        // The sort name and order are matched case-insensitively against each enum label,
        // defaulting to UNKNOWN. A SortingInfo is created whenever the entity exists, even if both
        // parts stay UNKNOWN.
        if (map4 != null) {
            String sortName = (String) map4.get("retail_sort_parameter_name");
            String sortOrderName = (String) map4.get("retail_sort_parameter_order");
            SortingInfo.SortType sortType = SortingInfo.SortType.UNKNOWN;
            if (sortName != null && !sortName.isEmpty()) {
                SortingInfo.SortType[] values3 = SortingInfo.SortType.values();
                int length3 = values3.length;
                int index = 0;
                while (true) {
                    if (index >= length3) {
                        break;
                    }
                    SortingInfo.SortType sortType2 = values3[index];
                    if (sortName.equalsIgnoreCase(sortType2.label)) {
                        sortType = sortType2;
                        break;
                    }
                    index++;
                }
            }
            SortingInfo.SortOrder sortOrder = SortingInfo.SortOrder.UNKNOWN;
            if (sortOrderName != null && !sortOrderName.isEmpty()) {
                SortingInfo.SortOrder[] values4 = SortingInfo.SortOrder.values();
                int length4 = values4.length;
                int index = 0;
                while (true) {
                    if (index >= length4) {
                        break;
                    }
                    SortingInfo.SortOrder sortOrder2 = values4[index];
                    if (sortOrderName.equalsIgnoreCase(sortOrder2.label)) {
                        sortOrder = sortOrder2;
                        break;
                    }
                    index++;
                }
            }
            sortingInfo = new SortingInfo(sortType, sortOrder);
        }

        DiscountRange discountRange = null;
        try {
            Entity discountEntity = actionRequest.getEntity("retail_discount");
            if (discountEntity != null && discountEntity.isComposite) {
                Entity upperValueEntity = discountEntity.getComposite("retail_discount_upper");
                String upperValue = (upperValueEntity != null) ? upperValueEntity.getValue() : null;
                Entity lowerValueEntity = discountEntity.getComposite("retail_discount_lower");
                String lowerValue = (lowerValueEntity != null) ? lowerValueEntity.getValue() : null;
                Entity aboveEntity = discountEntity.getComposite("retail_discount_above_comp");
                Entity belowEntity = discountEntity.getComposite("retail_discount_below_comp");
                // A resolved below comparator keeps only the upper bound, and a resolved above
                // comparator keeps only the lower; below wins if both are resolved. With neither,
                // one value fills both bounds, the upper or else the lower: lower "10" alone gives
                // ("10", "10").
                if (belowEntity != null && belowEntity.isResolved()) {
                    discountRange = new DiscountRange(upperValue, null);
                } else if (aboveEntity != null && aboveEntity.isResolved()) {
                    discountRange = new DiscountRange(null, lowerValue);
                } else {
                    if (upperValue == null) {
                        upperValue = lowerValue;
                    }
                    discountRange = new DiscountRange(upperValue, upperValue);
                }
            }
        } catch (Exception discountError) {
            HintUtils.logDebug(discountError, "DiscountInfoAdapter", discountError.getLocalizedMessage());
            discountRange = null;
        }

        // The list is never null: it is empty when the entity is absent, and it keeps words
        // gathered before any failure.
        ArrayList<String> unrecognizedWordsList = new ArrayList<>();
        try {
            Entity wordsEntity = actionRequest.getEntity("unrecognised_words");
            if (wordsEntity != null && wordsEntity.isList) {
                Iterator<Entity> it3 = wordsEntity.listValues.iterator();
                while (it3.hasNext()) {
                    unrecognizedWordsList.add(it3.next().getValue());
                }
            }
        } catch (Exception wordsError) {
            HintUtils.logDebug(wordsError, "UnrecognizedWordsAdapter", wordsError.getLocalizedMessage());
        }

        return new SearchResult(productInASource, addToCart, filters, sortingInfo, searchResults, discountRange, unrecognizedWordsList);
    }

    /**
     * A null locale falls back to AppContext's current locale. A load failure is logged and
     * returns null, exactly like a missing spec or entry.
     */
    public static ConfigSpec.ConfigVariant findEntry(Locale locale, String domain, String group, String target) {
        ConfigSpec spec;
        try {
            if (locale != null) {
                spec = EntityMapHolder.getSpec(domain, locale);
            } else {
                spec = EntityMapHolder.getSpec(domain, AppContext.getInstance().currentLocale);
            }
            if (spec != null) {
                return (ConfigSpec.ConfigVariant) spec.entries.get(ConfigSpec.buildKey(group, target));
            }
            return null;
        } catch (EntityMapHolder.LoadException loadError) {
            Log.e("RetailUtils", loadError.getLocalizedMessage());
            HintUtils.logDebug(loadError, "RetailUtils", loadError.getLocalizedMessage());
            return null;
        }
    }

    /**
     * A missing entry counts as disabled; otherwise the entry's required flag decides.
     */
    public static boolean isEnabled(int domainId, String group, String target) {
        ConfigSpec.ConfigVariant findEntry = findEntry(null, AssistantEnums.getDomainName(domainId), group, target);
        if (findEntry == null) {
            return false;
        }
        return findEntry.required;
    }

    public static String getLabel(int domainId, String group, String target) {
        // The fallback key joins the domain name, group and target with no separator, so D, G and
        // T give "DGT". The details passed with it may be null.
        return HintUtils.pickHint(getDetails(null, AssistantEnums.getDomainName(domainId), group, target), AssistantEnums.getDomainName(domainId) + group + target);
    }

    public static YesNoLabels getDetails(Locale locale, String domain, String group, String target) {
        ConfigSpec.ConfigVariant findEntry = findEntry(locale, domain, group, target);
        if (findEntry == null) {
            return null;
        }
        return findEntry.rule;
    }

    /**
     * The string is split on single whitespace characters, and empty pieces from runs of
     * whitespace are skipped, so runs collapse to one space. Only each word's first character is
     * upper-cased: "mY  brand" gives "MY Brand". Null or empty input is returned as is.
     */
    public static String capitalizeWords(String str) {
        if (str != null && !str.isEmpty()) {
            String[] split = str.split("\\s");
            StringBuilder sb = new StringBuilder();
            for (String word : split) {
                if (word.isEmpty()) {
                    continue;
                }
                String first = word.substring(0, 1);
                String rest = word.substring(1);
                sb.append(first.toUpperCase());
                sb.append(rest);
                sb.append(" ");
            }
            return sb.toString().trim();
        }
        return str;
    }

    /**
     * Always returns a new, possibly empty list, keeping only the String elements.
     */
    public static ArrayList filterStrings(ArrayList list) {
        ArrayList arrayList = new ArrayList();
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof String) {
                    arrayList.add((String) next);
                }
            }
        }
        return arrayList;
    }

    /**
     * A null associatedString returns the input list itself; otherwise a new list is built, and
     * replacementMap must be non-null. If any map key contains "$", each placeholder in a sentence
     * takes its mapped value. Otherwise the existing single-slot rule applies.
     */
    public static List replacePlaceholders(ArrayList sentences, String associatedString, HashMap replacementMap) {
        if (associatedString == null) {
            return sentences;
        }
        Set<String> placeholders = replacementMap.keySet();
        Object normalizedQueries = HintUtils.missingCredentials;
        ArrayList<String> depPlaceholderList = null;

        if (placeholders != null && placeholders.size() != 0) {
            depPlaceholderList = new ArrayList<>();
            for (String key : placeholders) {
                if (key.contains("$")) {
                    depPlaceholderList.add(key);
                }
            }
        }
        boolean hasDeployedPlaceholders = depPlaceholderList != null && depPlaceholderList.size() > 0;
        ArrayList arrayList = new ArrayList();
        Iterator it = sentences.iterator();
        while (it.hasNext()) {
            String sentence = (String) it.next();
            boolean containsPlaceholder = sentence.contains("$");
            if (hasDeployedPlaceholders) {
                if (containsPlaceholder) {
                    for (String placeholder : ViewHighlighter.extractPlaceholders(sentence, "$").keySet()) {
                        // The negative lookahead stops "$item" from also matching inside "$items".
                        sentence = sentence.replaceAll(Pattern.quote(placeholder) + "(?![a-zA-Z0-9_])", Matcher.quoteReplacement(((CharSequence) replacementMap.get(placeholder)).toString()));
                    }
                }
            } else if (containsPlaceholder) {
                // Only the first placeholder is filled; the rest are removed
                boolean associatedSlotFilled = false;
                for (String placeholder : ViewHighlighter.extractPlaceholders(sentence, "$").keySet()) {
                    if (associatedSlotFilled) {
                        // Removal leaves the surrounding spaces in place.
                        sentence = sentence.replaceAll(Pattern.quote(placeholder) + "(?![a-zA-Z0-9_])", "");
                    } else {
                        sentence = sentence.replaceAll(Pattern.quote(placeholder) + "(?![a-zA-Z0-9_])", Matcher.quoteReplacement(associatedString));
                        associatedSlotFilled = true;
                    }
                }
            }
            arrayList.add(sentence);
        }
        return arrayList;
    }
}
