/*
 * Builds a protobuf request asking for recommendations. The constructor fills an inner
 * recommendation message with device id, engine type, result count and search queries. It then
 * wraps that message in an outer request typed REQUEST_RECOMMENDATION and keeps the result in
 * request. RecommendationOptions is a separate option holder with its own defaults.
 */
package app.voice;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRecommendationRequestPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRequestPB;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationRequest {

	public SlangProtocolPB$SlangRequestPB request;

	public RecommendationRequest(final List searchQueries, final int count, final String deviceId, final String engineType) {
		SlangProtocolPB$SlangRecommendationRequestPB.SlangRecommendationRequestBuilder recommendationBuilder = SlangProtocolPB$SlangRecommendationRequestPB.newBuilder();
		recommendationBuilder.setDeviceId(deviceId);
		recommendationBuilder.move(engineType);
		recommendationBuilder.setNumRecommendations(count);
		// Every element of the given list is added, in list order.
		recommendationBuilder.addAllSearchQueries(searchQueries);
		SlangProtocolPB$SlangRecommendationRequestPB recommendation = recommendationBuilder.build();
		SlangProtocolPB$SlangRequestPB.RequestBuilder requestBuilder = SlangProtocolPB$SlangRequestPB.newBuilder();
		// The inner message must be built before it is set here, since the outer builder takes the
		// finished message.
		requestBuilder.setRecommendationRequest(recommendation);
		requestBuilder.setType(RequestType.REQUEST_RECOMMENDATION);
		// The stored request is public and mutable as a field, but the built message itself is
		// fixed.
		this.request = requestBuilder.build();
	}

	public static final class RecommendationOptions extends RequestBuilderBase<RecommendationOptions> {
		public String query;
		public String type;
		public int limit;
		public List<String> keywords;

		/**
		 * Defaults: an empty query, type "content", ten results and an empty mutable keyword list,
		 * so a fresh options object needs no setup.
		 */
		public RecommendationOptions() {
			this.query = "";
			this.type = "content";
			this.limit = 10;
			this.keywords = new ArrayList<>();
		}
	}
}
