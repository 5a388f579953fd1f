/*
 * OkHttp interceptor that turns error status codes into exceptions and rebroadcasts Warning
 * headers that start with 120 to this app's own receivers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class WarningHeaderInterceptor implements Interceptor {
	public final Context context;

	public WarningHeaderInterceptor(final Context context) {
		this.context = context;
	}

	@Override
	public final Response intercept(final Chain chain) throws IOException {
		final Response response = chain.proceed(chain.request());
		if (response != null) {
			int errorCode = response.code();
			// 5xx codes close the response and throw ServerConnectionIOException. 4xx codes other
			// than 401 and 403 close it and throw: ServerConnectivityException for 404,
			// ServerConnectionException for the rest. Example: 503 throws, while 302 and 401 are
			// returned unchanged.
			if (errorCode < 400 || errorCode > 499) {
				if (errorCode >= 500 && errorCode <= 599) {
					response.close();
					throw new ServerConnectionIOException();
				}

				final String header = response.headers().get("Warning");
				// Only codes outside 400–499 reach the header check, so a Warning on a 401 or 403
				// is not broadcast.
				if (header != null && header.startsWith("120")) {
					final Intent intent = new Intent();
					intent.putExtra("Warning", header);
					intent.setAction("com.pelretia.salida.WARNING_HEADER");
					intent.addFlags(32);
					final Context ctx = this.context;
					// Setting the package limits delivery to receivers in this app.
					intent.setPackage(ctx.getPackageName());
					ctx.sendBroadcast(intent);
				}
			} else if (errorCode != 401 && errorCode != 403) {
				response.close();
				if (errorCode == 404) {
					throw new ServerConnectivityException();
				} else {
					throw new ServerConnectionException();
				}
			}
		}

		return response;
	}
}
