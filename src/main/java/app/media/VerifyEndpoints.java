package app.media;

import app.util.AppHelpers;
import java.util.Map;

public final class VerifyEndpoints {
	public final String regionPlaceholder = "{region}";
	public final Map<String, String> endpoints;
	public final String subDomainPlaceholder = "{subDomain}";
	public final Conversation configuration;

	public VerifyEndpoints(ConversationImpl cfg) {
		this.configuration = cfg;
		// Keys come from environmentName with 1 and 2; if both return the same name, mapOf keeps
		// the later URL template.
		String key = AppHelpers.environmentName(1);
		// Each URL template keeps the {subDomain} and {region} placeholders declared in the fields
		// above.
		endpoints = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
				new kotlin.Pair(key, "https://{subDomain}.{region}.verifysession.uxcam.com/v4/verify"),
						new kotlin.Pair(AppHelpers.environmentName(2), "https://{subDomain}.{region}.uxcamsession.com/v4/verify"),
				});
	}
}
