/*
 * Decides whether an event's properties satisfy a flow's property filters. Each PROPERTY filter is
 * replaced by a new filter whose filterValue is "true" or "false", and OPERATOR filters are copied
 * unchanged. The resulting list goes to Conditions.allTrue for the final answer.
 */
package app.insights2;

import app.events.EligibilityCheckTask;
import app.flow.UserFilter;
import app.logic.Conditions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilterEvaluator
{
	/**
	 * getString and getJSONArray throw JSONException when type or propertyFilters is absent.
	 */
	public static Boolean evaluate (JSONObject flow, JSONObject properties)
			throws JSONException
	{
		// Only composite code events are evaluated
		if (!flow.getString("type").equals("COMPOSITE_CODE_EVENT"))
			return Boolean.FALSE;

		// Parse all current property filters
		JSONArray conditions = flow.getJSONArray("propertyFilters");
		ArrayList<UserFilter> userFilters = UserFilter.parseList(conditions);

		// If no filters at all
		if (userFilters.size() == 0)
		{
			// An empty filter list makes the flow pass for any properties.
			return Boolean.TRUE;
		}

		// Operators are copied as they are, property filters are replaced by their true/false result
		ArrayList<UserFilter> newList = new ArrayList<>();
		String clientValue;
		boolean eligibility;

		for (UserFilter filter : userFilters) {
			UserFilter newFilter = new UserFilter((String) null);
			// A filterType other than OPERATOR or PROPERTY adds nothing to the list.
			switch (filter.filterType) {
				case "OPERATOR": {
					// A missing operator or relation rejects the whole flow at once.
					if (filter.operator == null) {
						return (Boolean.FALSE);
					}
					newList.add(filter);
					break;
				}
				case "PROPERTY": {
					if (filter.relation == null) {
						return (Boolean.FALSE);
					}

					// Equality checks compare the string values with .equals
					clientValue = properties.optString(filter.filterKey, null);

					switch (filter.relation) {
					case "NOT_EQUALS": {
						// A missing property fails every relation, so NOT_EQUALS gives false
						// rather than true.
						eligibility = (clientValue != null && !clientValue.equals(filter.filterValue));
						newFilter.filterValue = String.valueOf(eligibility);
						break;
					}
					case "EQUALS": {
						// With properties {"plan":"pro"}, plan EQUALS "pro" becomes "true" and
						// plan EQUALS "free" becomes "false".
						eligibility = (clientValue != null && clientValue.equals(filter.filterValue));
						newFilter.filterValue = String.valueOf(eligibility);
						break;
					}
					case "EXISTS": {
						eligibility = (clientValue != null);
						newFilter.filterValue = String.valueOf(eligibility);
						break;
					}
					// Ordered comparisons use EligibilityCheckTask.compareValues.
					case "GREATER_THAN": {
						// The ordered relations also fail when the filter has no value to compare
						// against.
						eligibility = (clientValue != null && filter.filterValue != null && EligibilityCheckTask.compareValues(clientValue, filter.filterValue) > 0);
						newFilter.filterValue = String.valueOf(eligibility);
						break;
					}
					case "GREATER_THAN_OR_EQUALS": {
						eligibility = (clientValue != null && filter.filterValue != null && EligibilityCheckTask.compareValues(clientValue, filter.filterValue ) >= 0);
						newFilter.filterValue = String.valueOf(eligibility);
						break;
					}
					case "LESS_THAN_OR_EQUALS": {
						eligibility = (clientValue != null && filter.filterValue != null && EligibilityCheckTask.compareValues(clientValue, filter.filterValue ) <= 0);
						newFilter.filterValue = String.valueOf(eligibility);
						break;
					}
					case "LESS_THAN": {
						eligibility = (clientValue != null && filter.filterValue != null && EligibilityCheckTask.compareValues(clientValue, filter.filterValue ) < 0);
						newFilter.filterValue = String.valueOf(eligibility);
						break;
					}
					default: {
						// An unrecognised relation counts as passed.
						newFilter.filterValue = String.valueOf(true);
						break;
					}
					}

					newList.add(newFilter);
					break;
				}
			}
		}

		return Conditions.allTrue(newList);
	}
}
