/*
 * Combines three jobs around one mutable int, level. The jobs are leveled logging to
 * android.util.Log with a lazily created singleton, a parser that turns a list of JSON numbers
 * into GradientColorStops, and a decimal float parser. Logging compares level with Android
 * priority numbers. parse uses it as the color-stop count and derives it from the input when it is
 * -1. parseFloat overwrites it with the read position. Because all three share that field, using
 * one instance for more than one job changes the behavior of the others.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;

import java.util.ArrayList;

public final class WorkLogger implements ValueReader, AvailabilityChecker {

    /**
     * Created lazily by getInstance; stays null until the first call.
     */
    public static WorkLogger instance;
    /**
     * Index n holds 10 to the power n, up to 38, so parseFloat can scale a mantissa with one table
     * lookup.
     */
    public static final float[] POSITIVE_POWERS_OF_TEN;
    /**
     * Index n holds 10 to the power -n, up to 38, for scaling by negative exponents.
     */
    public static final float[] NEGATIVE_POWERS_OF_TEN;
    public static final String[] TRANSITION_PROPERTIES;
    // Log level; also reused as the color count while parsing gradients and as the read position while parsing floats.
    public int level;

    static {
        POSITIVE_POWERS_OF_TEN = new float[]{1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1E06F, 1E07F, 1E08F, 1E09F,
                1E10F, 1E11F, 1E12F, 1E13F, 1E14F, 1E15F, 1E16F, 1E17F, 1E18F, 1E19F, 1E20F, 1E21F, 1E22F, 1E23F, 1E24F,
                1E25F, 1E26F, 1E27F, 1E28F, 1E29F, 1E30F, 1E31F, 1E32F, 1E33F, 1E34F, 1E35F, 1E36F, 1E37F, 1E38F};
        NEGATIVE_POWERS_OF_TEN = new float[]{1.0F, 0.1F, 0.01F, 0.001F, 0.0001F, 1e-05F, 1e-06F, 1e-07F, 1e-08F, 1e-09F, 1e-10F,
                1e-11F, 1e-12F, 1e-13F, 1e-14F, 1e-15F, 1e-16F, 1e-17F, 1e-18F, 1e-19F, 1e-20F, 1e-21F, 1e-22F, 1e-23F,
                1e-24F, 1e-25F, 1e-26F, 1e-27F, 1e-28F, 1e-29F, 1e-30F, 1e-31F, 1e-32F, 1e-33F, 1e-34F, 1e-35F, 1e-36F,
                1e-37F, 1e-38F};
        TRANSITION_PROPERTIES = new String[]{"android:visibilityPropagation:visibility", "android:visibilityPropagation:center"};
    }

    public WorkLogger(int i) {
        this.level = i;
    }

    /**
     * Returns one shared instance with level 3, so all four logging methods write.
     */
    public static synchronized WorkLogger getInstance() {
        WorkLogger workLogger;
        synchronized (WorkLogger.class) {
            if (instance == null) {
                instance = new WorkLogger(3);
            }
            workLogger = instance;
        }
        return workLogger;
    }

    /**
     * Prefixes "WM-" and keeps at most the first 20 characters of name, so a tag is never longer
     * than 23 characters. For example, a 25-character name yields "WM-" plus its first 20
     * characters.
     */
    public static String createTag(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(name.substring(0, 20));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    @Override
    public int getLocalVersion(Context context, String name) {
        return this.level;
    }

    /**
     * level is compared with Android log priorities: debug needs level 3 or lower, info 4, warning
     * 5 and error 6, so a lower level lets more through. Only the first throwable, if any, is
     * logged.
     */
    public void logDebug(String tag, String message, Throwable... throwables) {
        if (this.level <= 3) {
            if (throwables.length >= 1) {
                Log.d(tag, message, throwables[0]);
            } else {
                Log.d(tag, message);
            }
        }
    }

    @Override
    public int getRemoteVersion(Context context, String name, boolean z) {
        return 0;
    }

    public void logError(String tag, String message, Throwable... throwables) {
        if (this.level <= 6) {
            if (throwables.length >= 1) {
                Log.e(tag, message, throwables[0]);
            } else {
                Log.e(tag, message);
            }
        }
    }

    public void logInfo(String tag, String message, Throwable... throwables) {
        if (this.level <= 4) {
            if (throwables.length >= 1) {
                Log.i(tag, message, throwables[0]);
            } else {
                Log.i(tag, message);
            }
        }
    }

    // Values come as (position, red, green, blue) quadruples, optionally followed by (position, opacity) pairs.
    @Override
    public Object parse(JsonTokenReader reader, float scale) throws JsonReaderException {
        ArrayList values = new ArrayList();
        // Brackets are consumed only when the next token starts an array. Otherwise numbers are
        // read until hasNext is false in the current context.
        boolean isArray = reader.peek() == TokenType.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        if (isArray) {
            reader.endArray();
        }
        // With level -1 the stop count is derived from the data and kept in level, so later calls
        // reuse it. For example, 10 values give 10 / 4 = 2 color stops and leave 2 values for one
        // opacity pair.
        if (this.level == -1) {
            this.level = values.size() / 4;
        }
        float[] positions = new float[this.level];
        int[] colors = new int[this.level];
        int red = 0;
        int green = 0;
        // Each quadruple fills one stop, and index % 4 picks position, red, green or blue.
        // Channels are scaled by 255 and truncated, so 0.5 becomes 127, and alpha starts at 255.
        for (int index = 0; index < this.level * 4; index++) {
            int colorIndex = index / 4;
            double value = ((Float) values.get(index)).floatValue();
            int component = index % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            colors[colorIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
                        }
                    } else {
                        green = (int) (value * 255.0d);
                    }
                } else {
                    red = (int) (value * 255.0d);
                }
            } else {
                positions[colorIndex] = (float) value;
            }
        }
        GradientColorStops gradientColor = new GradientColorStops(positions, colors);
        // Opacity data is read only when at least one full pair follows the color quadruples; an
        // odd leftover value is dropped by the integer division.
        if (values.size() >= this.level * 4 + 2) {
            int size = (values.size() - (this.level * 4)) / 2;
            double[] opacityPositions = new double[size];
            double[] opacities = new double[size];
            int opacityIndex = 0;
            for (int index = this.level * 4; index < this.level * 4 + size * 2; index++) {
                // level * 4 is even, so even indices are opacity positions and odd indices are
                // opacity values.
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = ((Float) values.get(index)).floatValue();
                } else {
                    opacities[opacityIndex] = ((Float) values.get(index)).floatValue();
                    opacityIndex++;
                }
            }
            for (int colorIndex = 0; colorIndex < gradientColor.colors.length; colorIndex++) {
                int color = gradientColor.colors[colorIndex];
                double position = gradientColor.positions[colorIndex];
                int stop = 1;
                double alpha;
                // Finds the first opacity segment whose end position is at or beyond the color's
                // position and interpolates linearly inside it. Past the last stop, or with a
                // single pair, the last opacity is used. Example: stops (0, 1.0) and (0.5, 0.0)
                // give a color at 0.25 an alpha of (1 - 0.5) * 255 = 127.5, truncated to 127.
                while (true) {
                    if (stop >= size) {
                        alpha = opacities[size - 1] * 255.0d;
                        break;
                    }
                    double startPosition = opacityPositions[stop - 1];
                    double endPosition = opacityPositions[stop];
                    if (!(endPosition >= position)) {
                        stop++;
                        continue;
                    }
                    double startOpacity = opacities[stop - 1];
                    double endOpacity = opacities[stop];
                    PointF pointF = MathUtils.tempPoint;
                    alpha = ((endOpacity - startOpacity) * ((position - startPosition) / (endPosition - startPosition)) + startOpacity) * 255.0d;
                    break;
                }
                // Only alpha is replaced; the stop's red, green and blue are kept.
                gradientColor.colors[colorIndex] = Color.argb((int) alpha, Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        return gradientColor;
    }

    // Parses a decimal number from input[start, end); the position after the number is left in level.
    public float parseFloat(String input, int start, int end) {
        // level is overwritten with start, so calling this on a logging instance changes its log
        // threshold. An empty range returns NaN.
        this.level = start;
        if (start >= end) {
            return Float.NaN;
        }
        char first = input.charAt(start);
        boolean negative;
        if (first != '+') {
            if (first != '-') {
                negative = false;
            } else {
                negative = true;
                this.level++;
            }
        } else {
            negative = false;
            this.level++;
        }
        int numberStart = this.level;
        long mantissa = 0L;
        int digitCount = 0;
        int exponent = 0;
        // leadingZeros counts zeros before the first nonzero digit, and exponent first counts
        // zeros that have not yet been multiplied into the mantissa.
        int leadingZeros = 0;
        boolean decimalSeen = false;
        int decimalPos = 0;
        while (true) {
            int position = this.level;
            if (position >= end) {
                break;
            }
            char ch = input.charAt(position);
            // Zeros after a nonzero digit are deferred in exponent and multiplied in only when
            // another nonzero digit follows. For "101", the middle zero turns mantissa 1 into 10
            // before 1 is appended, giving 101.
            if (ch == '0') {
                if (digitCount == 0) {
                    leadingZeros++;
                } else {
                    exponent++;
                }
            } else if (ch >= '1' && ch <= '9') {
                int newDigitCount = digitCount + exponent;
                for (; exponent > 0; exponent--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10. A larger mantissa would overflow
                    // on the next multiply, so NaN is returned.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa = mantissa * 10L + (ch - '0');
                digitCount = newDigitCount + 1;
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else {
                if (ch != '.' || decimalSeen) {
                    break;
                }
                // The point's offset from the first character after any sign is remembered, and a
                // second point ends the number.
                decimalPos = this.level - numberStart;
                decimalSeen = true;
            }
            this.level++;
        }
        if (decimalSeen && this.level == decimalPos + 1) {
            return Float.NaN;
        }
        // Input of only zeros, such as "000", is a valid zero counted as one digit; no digits at
        // all gives NaN.
        if (digitCount == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            digitCount = 1;
        }
        // With a point, exponent becomes the digits before the point minus all significant digits.
        // For "0.05", decimalPos 1, leadingZeros 2 and digitCount 1 give 1 - 2 - 1 = -2, so
        // mantissa 5 becomes 0.05.
        if (decimalSeen) {
            exponent = decimalPos - leadingZeros - digitCount;
        }
        if (this.level < end) {
            char marker = input.charAt(this.level);
            // An e or E followed by nothing, or by a sign with no digits after it, gives NaN.
            // Followed by any other character, the e is left unread and the number ends before it,
            // so "2ex" yields 2.
            if (marker == 'E' || marker == 'e') {
                int next = this.level + 1;
                this.level = next;
                if (next == end) {
                    return Float.NaN;
                }
                char exponentSign = input.charAt(next);
                boolean noExponent;
                boolean exponentNegative;
                if (exponentSign != '+') {
                    if (exponentSign != '-') {
                        switch (exponentSign) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                exponentNegative = false;
                                noExponent = false;
                                break;
                            default:
                                this.level--;
                                noExponent = true;
                                exponentNegative = false;
                                break;
                        }
                    } else {
                        exponentNegative = true;
                        this.level++;
                        noExponent = false;
                    }
                } else {
                    exponentNegative = false;
                    this.level++;
                    noExponent = false;
                }
                if (!noExponent) {
                    int exponentStart = this.level;
                    int exponentValue = 0;
                    while (true) {
                        int position = this.level;
                        if (position >= end) {
                            break;
                        }
                        char digit = input.charAt(position);
                        if (digit < '0' || digit > '9') {
                            break;
                        }
                        if (exponentValue > 922337203685477580L) {
                            return Float.NaN;
                        }
                        exponentValue = exponentValue * 10 + (digit - '0');
                        this.level++;
                    }
                    if (this.level == exponentStart) {
                        return Float.NaN;
                    }
                    if (exponentNegative) {
                        exponent -= exponentValue;
                    } else {
                        exponent += exponentValue;
                    }
                }
            }
        }
        // magnitude is the decimal exponent of the leading digit plus one, and values outside -44
        // to 39 give NaN. Example: "12.5e2" gives mantissa 125, exponent -1 + 2 = 1 and magnitude
        // 4, so the result is 125 * 10 = 1250.
        int magnitude = digitCount + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            float result = mantissa;
            if (mantissa != 0L) {
                if (exponent > 0) {
                    result *= POSITIVE_POWERS_OF_TEN[exponent];
                } else if (exponent < 0) {
                    // Exponents below -38 go beyond the table, so 1e-20 is applied first in double
                    // precision and the rest comes from the table.
                    if (exponent < -38) {
                        result = (float) (result * 1.0E-20d);
                        exponent += 20;
                    }
                    result *= NEGATIVE_POWERS_OF_TEN[-exponent];
                }
            }
            return negative ? -result : result;
        }
        return Float.NaN;
    }

    public void logWarning(String tag, String message, Throwable... throwables) {
        if (this.level <= 5) {
            if (throwables.length >= 1) {
                Log.w(tag, message, throwables[0]);
            } else {
                Log.w(tag, message);
            }
        }
    }

    /**
     * level stays 0: every log call writes, and parse reads no color stops.
     */
    public WorkLogger() {
    }
}
