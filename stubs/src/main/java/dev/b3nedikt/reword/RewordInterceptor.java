// Stand-in for Reword's RewordInterceptor (dev.b3nedikt.reword): a pass-through ViewPump
// interceptor (there are no replacement strings to apply). Not the real library.
package dev.b3nedikt.reword;

import dev.b3nedikt.viewpump.InflateResult;
import dev.b3nedikt.viewpump.Interceptor;

public final class RewordInterceptor implements Interceptor {

    public static final RewordInterceptor INSTANCE = new RewordInterceptor();

    private RewordInterceptor() {
    }

    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        return chain.proceed(chain.request());
    }
}
