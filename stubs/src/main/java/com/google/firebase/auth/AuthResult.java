// Stand-in for Firebase Auth's AuthResult (the result type of a sign-in Task; no sign-in
// succeeds here). Not the real library.
package com.google.firebase.auth;

public interface AuthResult {
}
