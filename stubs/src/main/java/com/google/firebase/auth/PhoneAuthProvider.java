// Stand-in for Firebase Auth's PhoneAuthProvider: phone sign-in is not available here, so
// verifyPhoneNumber always reports onVerificationFailed (on the given executor). Not the real library.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null: verificationId");
        }
        if (smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null: smsCode");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * Ignores the number, timeout and unit and sends no SMS, so onCodeSent and
     * onVerificationCompleted never run, unlike Firebase, which reports a sent code through them.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  OnVerificationStateChangedCallbacks callbacks) {
        executor.execute(() -> callbacks.onVerificationFailed(
                new FirebaseException("Phone sign-in is not available here")));
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }
    }

    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }
}
