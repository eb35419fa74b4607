/*
 * Holds one search outcome: the recognised item, filters, sort, result items, discount range and
 * unrecognised words, plus a success flag, all stored as given.
 */
package app.assistant;

import events.FormatUtil;

import android.text.TextUtils;

import java.util.List;

public final class SearchResult {
  public RatingView item;
  
  public boolean success;
  
  public List<SearchFilter> filters;
  
  public SortingInfo sort;
  
  public List<SearchResultItem> searchResults;
  
  public DiscountRange discountInfo;
  
  public List<String> unrecognizedWords;
  
  public SearchResult(RatingView item, boolean success, List<SearchFilter> filters, SortingInfo sort, List<SearchResultItem> searchResults, DiscountRange discountInfo, List<String> unrecognizedWords) {
    this.item = item;
    this.success = success;
    this.filters = filters;
    this.sort = sort;
    this.searchResults = searchResults;
    this.discountInfo = discountInfo;
    this.unrecognizedWords = unrecognizedWords;
  }
  
  /**
   * Writes each part in brackets in a fixed order, using "None" for a null field and for a null or
   * empty list, and comma-joining the lists. For example, no item and two filters printing as a
   * and b give "[Item:None][Filters:a,b]" at the start. The last part and its closing bracket are
   * passed to FormatUtil.finish.
   */
  public final String toString() {
    StringBuilder sb = (new StringBuilder()).append("[Item:");
    RatingView ratingView = this.item;
    sb = sb.append((ratingView != null) ? ratingView.toString() : "None");
    sb = sb.append("][Filters:");
    List<SearchFilter> list = this.filters;
    sb = sb.append((list != null && list.size() > 0) ? TextUtils.join(",", this.filters) : "None");
    sb = sb.append("][Sort:");
    Object sortingInfo = this.sort;
    sb = sb.append((sortingInfo != null) ? sortingInfo : "None");
    sb = sb.append("][SearchResults:");
    List<SearchResultItem> list1 = this.searchResults;
    sb = sb.append((list1 != null && list1.size() > 0) ? TextUtils.join(",", this.searchResults) : "None");
    sb = sb.append("][DiscountInfo:");
    Object discountRange = this.discountInfo;
    sb = sb.append((discountRange != null) ? discountRange : "None");
    sb = sb.append("][UnrecognizedWords:");
    List<String> unrecognizedWords = this.unrecognizedWords;
    return FormatUtil.finish(sb, (unrecognizedWords != null && unrecognizedWords.size() > 0) ? TextUtils.join(",", this.unrecognizedWords) : "None", "]");
  }
}
