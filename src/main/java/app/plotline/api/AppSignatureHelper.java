/*
 * Hashes each signing signature of the running app's own package with SHA-1 and Base64-encodes the
 * digest, joining the results with ':'. The class also serves as a Retrofit callback whose methods
 * do nothing.
 */
package app.plotline.api;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppSignatureHelper implements Callback {

    // Base64 SHA-1 digests of the app's signatures, joined by ':'; empty on failure
    public static final String getAppSignatures(Context ctx) {

        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo pi = packageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            int i = 0;
            for (int signaturesLength = signatures.length; i < signaturesLength; ++i) {
                Signature signature = signatures[i];
                // digest() resets md after each call, so every signature is hashed on its own
                // rather than together with the ones before it.
                md.update(signature.toByteArray());
                // Base64.DEFAULT adds a line break after each encoded digest, so two signatures
                // give "h1\n:h2\n" before the last colon is cut.
                String hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                sb.append(hash);
                sb.append(":");
            }

            boolean notEmpty = sb.length() > 0;
            // Removes the trailing ':', and no signatures gives an empty string.
            if (notEmpty) sb.setLength(sb.length() - 1);
            String result = sb.toString();

            return result;

        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e){
        }

        return "";
    }

    /**
     * Both callbacks do nothing, so an enqueued call that uses this class ignores its outcome.
     */
    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
