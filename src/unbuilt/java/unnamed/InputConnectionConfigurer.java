/*
 * Turns the current TextValue and ImeOptions into EditorInfo settings whenever an input connection
 * is requested. createInputConnection maps the option's imeAction and keyboardType codes to
 * platform constants, then adds multi-line, capitalization, autocorrect, handwriting and emoji
 * settings and seeds the initial text and selection. The mutable fields are read at the moment of
 * each call, so reassigning textFieldValue, imeConfig or the callbacks affects only connections
 * created afterwards. The constructor fills in default callbacks, an empty value and default
 * options, and wires a lazily created session and a LegacyAdapter over the same text field state.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.LocaleList;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Fills EditorInfo for the IME from the current text value and ImeOptions. It also keeps a weak
 * reference to each input connection it creates.
 */
public final class InputConnectionConfigurer {

    /**
     * Nothing is built at construction; SessionFactory is only handed to CommonFunctions.lazy,
     * which produces the value on first access.
     */
    public final LazyValue lazyInputSession;
    /**
     * Starts as DefaultCallbacks(14) and can be replaced at any time, as can onImeAction below.
     */
    public FunctionBase onEditCommand;

    public FunctionBase onImeAction;
    /**
     * These two and keyEventHandler are null until assigned, and each new connection receives
     * whatever they hold at that moment.
     */
    public ConnectionCallback inputConnectionCallback;
    public ConnectionListener inputConnectionListener;

    public KeyEventHandler keyEventHandler;
    public final View view;
    public final TextFieldContext textFieldState;
    /**
     * Starts as empty text with the TextRanges.ZERO selection, so a connection created before any
     * assignment reports empty text and that selection.
     */
    public TextValue textFieldValue;
    public ImeOptions imeConfig;
    /**
     * Holds WeakReference entries rather than connections, and gains one entry per successful
     * createInputConnection call.
     */
    public final ArrayList connections;

    /**
     * The InputMethodManagerHolder is not kept as a field of its own; it is reachable only through
     * this adapter.
     */
    public final LegacyAdapter legacyAdapter;
    
    public Rect cursorRect;
    /**
     * Only view and textFieldState are stored as given; all other fields get defaults here.
     */
    public InputConnectionConfigurer(View view, InputMethodManagerHolder inputMethodManager, TextFieldContext textFieldState) {
        this.view = view;
        this.textFieldState = textFieldState;
        this.onEditCommand = new DefaultCallbacks(14);
        this.onImeAction = new DefaultCallbacks(15);
        this.textFieldValue = new TextValue("", TextRanges.ZERO, 4);
        this.imeConfig = ImeOptions.DEFAULT;
        this.connections = new ArrayList();
        this.lazyInputSession = CommonFunctions.lazy(LazyMode.NONE, new SessionFactory(4, this));

        this.legacyAdapter = new LegacyAdapter(inputMethodManager, textFieldState);
    }


    /**
     * Fills outAttrs and returns a new connection. An unknown ImeAction or keyboard type throws an
     * IllegalStateException before any connection is made.
     */
    public final ImeInputConnection createInputConnection(EditorInfo outAttrs) {
        // The value and options are read once into locals, so every mapping step below uses the
        // same snapshot.
        TextValue value = this.textFieldValue;
        String text = value.annotatedText.text;
        long selection = value.selection;
        ImeOptions options = this.imeConfig;
        int imeAction = options.imeAction;
        int keyboardType = options.keyboardType;
        boolean singleLine = options.singleLine;
        int inputType = 3;
        int imeOptions;

        /* Map the ime action to EditorInfo.IME_ACTION_* */
        if (imeAction == 1) {
            // ImeAction 1 depends on line mode: multi-line fields leave the action unspecified and
            // later gain NO_ENTER_ACTION, while single-line fields get Done.
            if (!singleLine) {
                imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED;
            } else {
                imeOptions = EditorInfo.IME_ACTION_DONE;
            }
        } else if (imeAction == 0) {
            imeOptions = EditorInfo.IME_ACTION_NONE;
        } else if (imeAction == 2) {
            imeOptions = EditorInfo.IME_ACTION_GO;
        } else if (imeAction == 6) {
            imeOptions = EditorInfo.IME_ACTION_NEXT;
        } else if (imeAction == 5) {
            imeOptions = EditorInfo.IME_ACTION_PREVIOUS;
        } else if (imeAction == 3) {
            imeOptions = EditorInfo.IME_ACTION_SEARCH;
        } else if (imeAction == 4) {
            imeOptions = EditorInfo.IME_ACTION_SEND;
        } else {
            // Code 7 also maps to Done; any code outside 0 to 7 reaches throwState, and the return
            // below runs only if that call returns normally.
            if (imeAction != 7) {
                Errors.throwState("invalid ImeAction");
                return null;
            }
            imeOptions = EditorInfo.IME_ACTION_DONE;
        }

        // Assigned rather than OR-ed, so any imeOptions already present in outAttrs are replaced;
        // every later step only adds flags.
        outAttrs.imeOptions = imeOptions;
        /* Set hint locales */
        {
            final LocaleListValue locales = options.hintLocales;
            // An empty locale list sets no hint locales at all, rather than an empty LocaleList.
            if (KotlinHelpers.areEqual(locales, LocaleListValue.EMPTY)) {
                outAttrs.hintLocales = null;
            } else {
                // Each LocaleValue is converted to its platform Locale in list order, and
                // LocaleList treats that order as priority.
                List<Locale> locList = new ArrayList<>(CollectionSizes.sizeOrDefault(locales, 10));

                for (LocaleValue locale : (List<LocaleValue>) locales.locales) {
                    locList.add(locale.platformLocale);
                }

                Locale[] arr = locList.toArray(new Locale[0]);
                Locale[] resArr;

                resArr = Arrays.copyOf(arr, arr.length);
                LocaleList resList = new LocaleList(resArr);
                outAttrs.hintLocales = resList;
            }
        }
        { /* Set Keyboard type */
            // For example, keyboardType 9 yields TYPE_CLASS_NUMBER with the decimal flag; its
            // class bits are not 1, so the text-only steps below skip it.
            if (keyboardType == 1) {
                inputType = InputType.TYPE_CLASS_TEXT;
            } else if (keyboardType == 2) {
                // Type 2 is the only case that also changes imeOptions, adding FORCE_ASCII to the
                // action flag chosen above.
                outAttrs.imeOptions |= EditorInfo.IME_FLAG_FORCE_ASCII;
                inputType = InputType.TYPE_CLASS_TEXT;
            } else if (keyboardType == 3) {
                inputType = InputType.TYPE_CLASS_NUMBER;
            } else if (keyboardType == 4) {
                inputType = InputType.TYPE_CLASS_PHONE;
            } else if (keyboardType == 5) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            } else if (keyboardType == 6) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            } else if (keyboardType == 7) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            } else if (keyboardType == 8) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            } else if (keyboardType == 9) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            } else if (keyboardType == 10) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            } else if (keyboardType == 11) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
            } else if (keyboardType == 12) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
            } else if (keyboardType == 13) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT;
            } else if (keyboardType == 14) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE;
            } else if (keyboardType == 15) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE;
            } else if (keyboardType == 16) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER;
            } else if (keyboardType == 17) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC;
            } else if (keyboardType == 18) {
                inputType = InputType.TYPE_CLASS_DATETIME;
            } else if (keyboardType == 19) {
                inputType = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
            } else if (keyboardType == 20) {
                inputType = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME;
            } else if (keyboardType == 21) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            } else if (keyboardType == 22) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            } else if (keyboardType == 23) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            } else if (keyboardType == 24) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            } else if (keyboardType == 25) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            } else {
                // By this point imeOptions and hintLocales are already written, so a failure here
                // leaves outAttrs partly filled.
                Errors.throwState("Invalid Keyboard Type");
                return null;
            }
        }
        outAttrs.inputType = inputType;
        // The multi-line flag applies only to the text class (low four bits equal 1).
        // NO_ENTER_ACTION is added only when imeAction is 1.
        if (!singleLine) {
            // Example: keyboardType 1, singleLine false and imeAction 1 give TYPE_CLASS_TEXT plus
            // MULTI_LINE, and imeOptions of IME_ACTION_UNSPECIFIED plus NO_ENTER_ACTION, to which
            // NO_FULLSCREEN is added later.
            if ((inputType & 0xf) == 1) {
                outAttrs.inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                if (options.imeAction == 1) {
                    outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_ENTER_ACTION;
                }
            }
        }
        // Capitalization, autocorrect and the API-37 bit are applied only to the text class.
        // Number, phone and datetime fields never get them, and a capitalization outside 1–3 adds
        // nothing.
        int currentType = outAttrs.inputType;
        if ((currentType & 0xf) == 1) {
            int capitalization = options.capitalization;
            // At most one capitalization flag is added, and it is applied to the type that may
            // already carry MULTI_LINE.
            if (capitalization == 1) {
                outAttrs.inputType = currentType | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            } else {
                if (capitalization == 2) {
                    outAttrs.inputType = currentType | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                } else {
                    if (capitalization == 3) {
                        outAttrs.inputType = currentType | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    }
                }
            }
            // Uses |= so the capitalization and multi-line flags set above are kept.
            if (options.autoCorrect) {
                outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
            }

            if (Build.VERSION.SDK_INT >= 37) {
                outAttrs.inputType |= 0x200000;
            }
        }

        // Set the initial value.
        outAttrs.initialSelStart = (int) (selection >> 32);
        // The selection packs its start into the high 32 bits and its end into the low 32; for
        // example 0x0000000200000005 gives start 2 and end 5, and a start greater than the end is
        // passed through unchanged.
        outAttrs.initialSelEnd = (int) (selection & 0xFFFFFFFFL);
        // The text comes from the snapshot read at the top, matching the selection set just above.
        EditorInfoHelper.setInitialText(outAttrs, text);

        {
            // Fullscreen extract mode is disabled for every field.
            outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_FULLSCREEN;
        }

        // Handwriting stays off for keyboard types 7, 8, 10, 23, 24 and 25, which are all password
        // variations.
        if (HandwritingSupport.isAvailable && keyboardType != 7 && keyboardType != 10 && keyboardType != 8
                && keyboardType != 23 && keyboardType != 24 && keyboardType != 25) {
            // Handwriting is enabled together with seven supported gesture types, and the platform
            // receives the list in this order.
            EditorInfoHelper.setHandwritingEnabled(outAttrs, true);
            outAttrs.setSupportedHandwritingGestures(KotlinHelpers.listOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
            // Previews are offered for only four of the seven supported gestures: select, delete
            // and their range forms.
            outAttrs.setSupportedHandwritingGesturePreviews(ArrayHelpers.toSet(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
        } else {
            // Handwriting is explicitly disabled here rather than left untouched, so the final
            // value does not depend on what outAttrs held before.
            EditorInfoHelper.setHandwritingEnabled(outAttrs, false);
        }

        // This runs after every other EditorInfo field is set, so the emoji support sees the final
        // inputType and imeOptions.
        if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().updateEditorInfo(outAttrs);
        }

        // The connection starts from the value held at this moment. Later changes to
        // textFieldValue do not alter this call's outAttrs.
        final ImeInputConnection connection = new ImeInputConnection(
                this.textFieldValue,
                new CounterHolder(27, this),
                this.imeConfig.autoCorrect,
                this.inputConnectionCallback,
                this.inputConnectionListener,
                this.keyEventHandler
        );

        // A weak reference lets discarded connections be collected, so entries in this list may
        // already be cleared.
        this.connections.add(new WeakReference<>(connection));

        // The list holds only a weak reference to this connection, so that entry alone does not
        // keep the returned object reachable.
        return connection;
    }
}
