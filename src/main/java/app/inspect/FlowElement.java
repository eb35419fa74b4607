/*
 * Identifies one element a flow targets by flow, page, fragment and element id, built either from
 * values or from JSON. toKey joins the four ids with colons: flow f1, page Home, fragment
 * HomeFragment and element btn give f1:Home:HomeFragment:btn.
 */
package app.inspect;

import org.json.JSONObject;

public final class FlowElement
{
  public String flowId;

  public String clientElementId;

  public String clientFragmentId;

  public String clientPageId;

  public boolean isActiveFlow = false;

  public FlowElement(String flowId, String clientPageId, String clientFragmentId, String clientElementId) {
    this.flowId = flowId;
    this.clientPageId = clientPageId;
    this.clientFragmentId = clientFragmentId;
    this.clientElementId = clientElementId;
  }

  public String toKey() {
    return flowId + ":" + clientPageId + ":" + clientFragmentId + ":" + clientElementId;
  }

  /**
   * Fields are read in order; the first missing or mistyped key stops parsing, prints the trace,
   * and leaves the remaining fields null or false.
   */
  public FlowElement(JSONObject jsonObject) {
    try {
      flowId = jsonObject.getString("flowId");
      clientPageId = jsonObject.getString("clientPageId");
      clientFragmentId = jsonObject.getString("clientFragmentId");
      clientElementId = jsonObject.getString("clientElementId");
      isActiveFlow = jsonObject.getBoolean("isActiveFlow");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
