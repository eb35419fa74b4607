/*
 * Filters a list of campaigns on a background thread, keeping those whose user filters pass
 * against locally stored data. For each campaign it gathers the keys of its ATTRIBUTE and EVENT
 * filters, loads matching stored attributes and usage rows in two batch lookups, and turns each
 * such filter into a true/false entry. OPERATOR filters stay between those entries, and the whole
 * list goes to Conditions.allTrue. Kept campaigns, in their original order, reach the callback in
 * onPostExecute on the main thread.
 */
package app.events;

import android.os.AsyncTask;

import app.flow.BaseFlow;
import app.flow.UserFilter;
import app.insights.SdkState;
import so.plotline.insights.Database.UserDatabase;

import app.log.Logger2;
import app.logic.Conditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EligibilityCheckTask extends AsyncTask<Void, Void, List<BaseFlow>> {
    public EligibilityCallback callback;
    public List<BaseFlow> campaigns;

    public EligibilityCheckTask(ArrayList arrayList, EligibilityCallback eligibilityCallback) {
        this.campaigns = arrayList;
        this.callback = eligibilityCallback;
    }

    // Compares numerically when both values are integers, otherwise as text
    public static int compareValues(String str, String str2) {
        // Both must be whole numbers, optionally negative, to compare as numbers: "10" against "9"
        // gives a positive result, whereas as text "10" sorts before "9".
        if (str.matches("-?\\d+") && str2.matches("-?\\d+")) {
            try {
                // Digit strings too long for a long make parseLong throw; the exception is logged
                // and the pair falls back to text comparison.
                return Long.compare(Long.parseLong(str), Long.parseLong(str2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str.compareTo(str2);
    }

    // Compares a measured value with a numeric filter value, which may have a fractional part
    private static int compareNumber(long measured, String value) {
        // BigDecimal compares by value and ignores scale, so 3 against "3.0" is equal and 3
        // against "2.5" is greater; a value that is not a number makes the constructor throw
        // NumberFormatException, which the caller catches.
        return BigDecimal.valueOf(measured).compareTo(new BigDecimal(value));
    }

    @Override // android.os.AsyncTask
    public final List<BaseFlow> doInBackground(Void... voidArr) {
        ArrayList arrayList = new ArrayList<>();
        // Each campaign is judged on its own; the labelled block check ends early, with eligible
        // set, as soon as one rule decides the result, skipping the rest of that campaign's
        // filters.
        for (BaseFlow baseFlow : this.campaigns) {
            ArrayList filters = baseFlow.userFilters;
            Boolean eligible;
            check:
            {
                // A campaign without filters is always eligible and needs no database.
                if (filters.size() == 0) {
                    eligible = Boolean.TRUE;
                    break check;
                }
                UserDatabase userDatabase = SdkState.getInstance().userDatabase;
                // Without a user database no filter can be checked, so the campaign is rejected.
                if (userDatabase == null) {
                    eligible = Boolean.FALSE;
                    break check;
                }
                ArrayList eventNames = new ArrayList<>();
                ArrayList attributeNames = new ArrayList<>();
                // This first pass guarantees that every filter reaching the second pass has a
                // non-null type, and every ATTRIBUTE or EVENT filter a non-null key; one bad
                // filter rejects the whole campaign. Filters of other types add no key.
                for (UserFilter filter : (ArrayList<UserFilter>) filters) {
                    String type = filter.filterType;
                    if (type == null) {
                        eligible = Boolean.FALSE;
                        break check;
                    }
                    if (type.equals("ATTRIBUTE")) {
                        String key = filter.filterKey;
                        if (key == null) {
                            eligible = Boolean.FALSE;
                            break check;
                        }
                        attributeNames.add(key);
                    } else if (type.equals("EVENT")) {
                        String key = filter.filterKey;
                        if (key == null) {
                            eligible = Boolean.FALSE;
                            break check;
                        }
                        eventNames.add(key);
                    }
                }
                List eventUsages = new ArrayList<>();
                List attributes = new ArrayList<>();
                // If a lookup throws, the error is logged and that list, plus any lookup after it,
                // stays empty, so those filters are judged as if nothing were stored.
                try {
                    // findByNames from getAttributeDao yields AttributeUsage rows for the EVENT
                    // keys, while getEventDao, cast to AttributeDao, yields AttributeRecord rows
                    // for the ATTRIBUTE keys.
                    eventUsages = userDatabase.getAttributeDao().findByNames(eventNames);
                    attributes = ((AttributeDao) userDatabase.getEventDao()).findByNames(attributeNames);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HashMap usageByName = new HashMap<>();
                HashMap attributeByName = new HashMap<>();
                // Keyed by name so each filter finds its row with one map lookup; if two rows
                // share a name, the later one wins.
                for (AttributeUsage usage : (List<AttributeUsage>) eventUsages) {
                    usageByName.put(usage.attributeName, usage);
                }
                for (AttributeRecord record : (List<AttributeRecord>) attributes) {
                    attributeByName.put(record.name, record);
                }
                // Holds one true/false entry per ATTRIBUTE or EVENT filter, plus OPERATOR filters
                // as they are, in filter order, for Conditions.allTrue.
                ArrayList results = new ArrayList<>();
                for (UserFilter filter : (ArrayList<UserFilter>) filters) {
                    // Each entry is a fresh UserFilter whose filterValue carries the outcome as
                    // the text "true" or "false".
                    UserFilter result = new UserFilter((String) null);
                    String type = filter.filterType;
                    boolean matched = false;
                    // type cannot be null here because the first pass rejected any campaign with
                    // such a filter.
                    switch (type) {
                        case "ATTRIBUTE": {
                            // With no stored row every relation below is false, NOT_EQUALS
                            // included; EXISTS is true for any stored row, even one whose value is
                            // null.
                            AttributeRecord record = (AttributeRecord) attributeByName.get(filter.filterKey);
                            String comparison = filter.relation;
                            if (comparison == null) {
                                eligible = Boolean.FALSE;
                                break check;
                            }
                            switch (comparison) {
                                // Ordering relations use compareValues, so a stored "9" is
                                // LESS_THAN a filter "10" numerically, while "b" is GREATER_THAN
                                // "a" as text.
                                case "LESS_THAN":
                                    if (record != null && record.value != null && filter.filterValue != null
                                            && compareValues(record.value, filter.filterValue) < 0) {
                                        matched = true;
                                    }
                                    break;
                                case "LESS_THAN_OR_EQUALS":
                                    if (record != null && record.value != null && filter.filterValue != null
                                            && compareValues(record.value, filter.filterValue) <= 0) {
                                        matched = true;
                                    }
                                    break;
                                case "GREATER_THAN_OR_EQUALS":
                                    if (record != null && record.value != null && filter.filterValue != null
                                            && compareValues(record.value, filter.filterValue) >= 0) {
                                        matched = true;
                                    }
                                    break;
                                case "GREATER_THAN":
                                    if (record != null && record.value != null && filter.filterValue != null
                                            && compareValues(record.value, filter.filterValue) > 0) {
                                        matched = true;
                                    }
                                    break;
                                // A null filter value counts as different from any stored value,
                                // so NOT_EQUALS then matches whenever a value is stored.
                                case "NOT_EQUALS":
                                    if (record != null && record.value != null && !record.value.equals(filter.filterValue)) {
                                        matched = true;
                                    }
                                    break;
                                case "EQUALS":
                                    // EQUALS is exact, case-sensitive text equality, so "10" and
                                    // "010" differ.
                                    if (record != null && record.value != null && record.value.equals(filter.filterValue)) {
                                        matched = true;
                                    }
                                    break;
                                case "EXISTS":
                                    if (record != null) {
                                        matched = true;
                                    }
                                    break;
                                // An unknown relation rejects the campaign outright rather than
                                // counting as false.
                                default:
                                    eligible = Boolean.FALSE;
                                    break check;
                            }
                            result.filterValue = String.valueOf(matched);
                            results.add(result);
                            break;
                        }
                        case "EVENT": {
                            AttributeUsage usage = (AttributeUsage) usageByName.get(filter.filterKey);
                            // aggregate picks what is measured from the usage row: the COUNT, or
                            // the time since FIRST_USED or LAST_USED.
                            String metric = filter.aggregate;
                            if (metric == null) {
                                eligible = Boolean.FALSE;
                                break check;
                            }
                            Long measured;
                            if (usage != null) {
                                switch (metric) {
                                    case "COUNT":
                                        // The count is widened to long so compareNumber can take
                                        // it.
                                        measured = (long) usage.count.intValue();
                                        break;
                                    case "FIRST_USED":
                                        // The measure is the time elapsed: with now at 10000 and
                                        // firstUsed at 4000 it is 6000, so GREATER_THAN "5000"
                                        // matches.
                                        measured = System.currentTimeMillis() - usage.firstUsed;
                                        break;
                                    case "LAST_USED":
                                        measured = System.currentTimeMillis() - usage.lastUsed;
                                        break;
                                    default:
                                        eligible = Boolean.FALSE;
                                        break check;
                                }
                            } else {
                                // An event never seen counts zero times and has no usage time
                                switch (metric) {
                                    case "COUNT":
                                        measured = 0L;
                                        break;
                                    case "FIRST_USED":
                                    case "LAST_USED":
                                        measured = null;
                                        break;
                                    // The aggregate is still checked, so an unknown one rejects
                                    // the campaign even for an event never seen.
                                    default:
                                        eligible = Boolean.FALSE;
                                        break check;
                                }
                            }
                            String comparison = filter.relation;
                            if (comparison == null) {
                                eligible = Boolean.FALSE;
                                break check;
                            }
                            try {
                            // Unlike ATTRIBUTE, EVENT filters accept no NOT_EQUALS or EXISTS;
                            // those fall to the default case and reject the campaign.
                            switch (comparison) {
                                case "LESS_THAN":
                                    // A null measure, from an unseen event's FIRST_USED or
                                    // LAST_USED, matches no relation, while an unseen event's
                                    // count of 0 matches LESS_THAN "1" or EQUALS "0".
                                    if (measured != null && filter.filterValue != null
                                            && compareNumber(measured, filter.filterValue) < 0) {
                                        matched = true;
                                    }
                                    break;
                                case "LESS_THAN_OR_EQUALS":
                                    if (measured != null && filter.filterValue != null
                                            && compareNumber(measured, filter.filterValue) <= 0) {
                                        matched = true;
                                    }
                                    break;
                                case "GREATER_THAN_OR_EQUALS":
                                    if (measured != null && filter.filterValue != null
                                            && compareNumber(measured, filter.filterValue) >= 0) {
                                        matched = true;
                                    }
                                    break;
                                case "GREATER_THAN":
                                    if (measured != null && filter.filterValue != null
                                            && compareNumber(measured, filter.filterValue) > 0) {
                                        matched = true;
                                    }
                                    break;
                                case "EQUALS":
                                    if (measured != null && filter.filterValue != null
                                            && compareNumber(measured, filter.filterValue) == 0) {
                                        matched = true;
                                    }
                                    break;
                                default:
                                    eligible = Boolean.FALSE;
                                    break check;
                            }
                            } catch (NumberFormatException e) {
                                // A filter value that is not a number never matches.
                                matched = false;
                            }
                            result.filterValue = String.valueOf(matched);
                            results.add(result);
                            break;
                        }
                        // Passed through unchanged so Conditions.allTrue can combine the
                        // true/false entries. One without an operator rejects the campaign.
                        case "OPERATOR":
                            if (filter.operator == null) {
                                eligible = Boolean.FALSE;
                                break check;
                            }
                            results.add(filter);
                            break;
                        // Filters of any other type are ignored and add no entry.
                        default:
                            break;
                    }
                }
                // Reached only when no rule broke out early; the final decision rests on
                // Conditions.allTrue over the collected entries.
                eligible = Conditions.allTrue(results);
            }
            // eligible is unboxed here; every path through the check block assigns it.
            if (eligible) {
                arrayList.add(baseFlow);
            }
        }
        return arrayList;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(List<BaseFlow> list) {
        // Runs on the main thread after doInBackground returns; the log and the callback see only
        // the kept campaigns.
        super.onPostExecute(list);
        Logger2.log("Eligibility check complete with " + list.size() + " campaigns");
        this.callback.onCampaignsEligible(list);
    }
}
