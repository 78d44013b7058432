/*
 * Returns the signatures from the package info the package manager reports for pkg. An unknown
 * package name raises NameNotFoundException to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureReader extends TypedToken {
    @Override
    public final Signature[] getSignatures(PackageManager pm, String pkg) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES
        return pm.getPackageInfo(pkg, 64).signatures;
    }

    public SignatureReader(int variant) {
        super(variant);
    }
}
