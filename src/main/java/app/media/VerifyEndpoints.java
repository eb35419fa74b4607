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
		String key = AppHelpers.environmentName(1);
		// Both templates keep their {subDomain} and {region} placeholders. The map is keyed by
		// AppHelpers.environmentName for 1 and 2.
		endpoints = x7.C_2.i(new w7.k_2[]{
				new w7.k_2(key, "https://{subDomain}.{region}.verifysession.uxcam.com/v4/verify"),
						new w7.k_2(AppHelpers.environmentName(2), "https://{subDomain}.{region}.uxcamsession.com/v4/verify"),
				});
	}
}
