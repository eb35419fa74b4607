/*
 * Immutable value holding what an upload needs: a content type, form params as JSON, a target url
 * and a success action status. equals, hashCode and toString each cover all four fields.
 */
package app.media;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import text.UrlQueryHelper;

public final class FileUploadPayload {

	public final String contentType;
	public final JSONObject params;
	public final String successActionStatus;
	public final String url;

	public FileUploadPayload() {
		// The argument order is contentType, params, url, successActionStatus, which differs from
		// the field declaration order.
		this("", new JSONObject(), "", "");
	}

	public FileUploadPayload(String contentType, JSONObject params, String url, String successActionStatus) {
		// Only contentType is checked here; a null in the other three is accepted, though hashCode
		// dereferences params and successActionStatus.
		Intrinsics.checkNotNullParameter(contentType, "contentType");
		this.contentType = contentType;
		this.params = params;
		this.url = url;
		this.successActionStatus = successActionStatus;
	}

	@Override
	 public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FileUploadPayload)) return false;
		FileUploadPayload other = (FileUploadPayload) o;
		// Stops at the first differing field, checked in constructor order.
		if (!Intrinsics.areEqual(this.contentType, other.contentType)) return false;
		if (!Intrinsics.areEqual(this.params, other.params)) return false;
		if (!Intrinsics.areEqual(this.url, other.url)) return false;
		return Intrinsics.areEqual(this.successActionStatus, other.successActionStatus);
	 }

	@Override public final int hashCode() {
		int hash = this.contentType.hashCode();
		hash = hash * 31 + this.params.hashCode();
		// The url term goes through HashCombiner after the running hash is multiplied by 31, then
		// successActionStatus is added with no further multiply.
		hash = HashCombiner.combine(hash * 31, this.url);
		return hash + this.successActionStatus.hashCode();
	}

	@Override public final String toString() {
		StringBuilder builder = new StringBuilder("FileUploadPayload(contentType=");
		builder.append(this.contentType);
		builder.append(", params=");
		builder.append(this.params);
		builder.append(", url=");
		builder.append(this.url);
		builder.append(", successActionStatus=");
		return UrlQueryHelper.appendAndBuild(builder, this.successActionStatus, ')');
	}

}
