/*
 * Casts seven untyped arguments, builds change flags for each one, and either calls
 * ScaffoldHelper.Render with those flags rearranged or calls skipToGroupEnd, returning
 * KotlinUnit.INSTANCE either way.
 */
package unnamed;

public final class StatefulScaffold implements Lambda7 {

	@Override
	public final Object invoke(Object title, Boolean loaded, Object item, Object content, Object onRetry, Composer composer, Integer changed) {
		String text = (String) title;
		boolean isLoaded = loaded;
		Item stateItem = (Item) item;
		Lambda3 successContent = (Lambda3) content;
		TranslationFunction retryAction = (TranslationFunction) onRetry;
		int changedFlags = changed;
		EmptyModifier modifier = EmptyModifier.INSTANCE;
		// Collect which inputs changed since the last composition
		int dirty;
		// Each input has a two-bit field in changed, and the composer is asked only when that
		// field is zero; for example, a changed title adds 32 and an unchanged one adds 16.
		if ((changedFlags & 6) == 0) {
			dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
		} else {
			dirty = changedFlags;
		}
		if ((changedFlags & 0x30) == 0) {
			dirty |= composer.changed(text) ? 32 : 16;
		}
		if ((changedFlags & 0x180) == 0) {
			dirty |= composer.changedBoolean(isLoaded) ? 256 : 128;
		}
		if ((changedFlags & 0xc00) == 0) {
			dirty |= composer.changed(stateItem) ? 2048 : 1024;
		}
		if ((changedFlags & 0x6000) == 0) {
			dirty |= composer.changedInstance(successContent) ? 16384 : 8192;
		}
		if ((changedFlags & 0x30000) == 0) {
			dirty |= composer.changedInstance(retryAction) ? 131072 : 65536;
		}
		if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
			// The shifts move each field into Render's argument order: title's bits 4-5 become
			// bits 1-2, and modifier's bits 1-2 become bits 10-11.
			ScaffoldHelper.Render(text, isLoaded, stateItem, modifier, successContent, retryAction, composer,
					dirty & 0x70000 | (dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty));
		} else {
			composer.skipToGroupEnd();
		}
		return KotlinUnit.INSTANCE;
	}
}
