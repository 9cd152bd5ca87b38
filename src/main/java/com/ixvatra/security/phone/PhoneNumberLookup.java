/*
 * Resolves phone numbers to display labels with two hand-unrolled binary searches over sorted
 * string boundaries, written as nested compareTo tests. resolveRegion walks a six-digit key down a
 * chain of pivots to a leaf that returns the label of the closed range holding the key.
 * getNumberLabel does the same over calling codes and short service numbers of one to four
 * characters, comparing each code against that many leading characters of the number. Neither
 * method keeps state or needs setup, and both return null for null input or for a value that falls
 * in no range. getNumberLabel calls itself to shorten long numbers that start with '1'.
 */
package com.ixvatra.security.phone;

/**
 * Holds two static lookups and no fields, so calls share nothing and need no instance. The
 * decision trees are the data: changing a range means editing the comparison that guards it, and
 * keeping every pivot above it consistent with the new bounds.
 */
public final class PhoneNumberLookup {
    /**
     * Maps a six-digit phone number prefix to the name of its region, or returns null if no
     * region matches.
     */
    public static String resolveRegion(String str) {
        // Checked first because every later step calls str.compareTo, which throws a
        // NullPointerException on null. The empty string needs no guard of its own: it sorts below
        // every boundary, follows the leftmost tests down, fails the lower bounds "012350",
        // "012320" and "011200" in turn, and reaches the final null.
        if (str == null) {
            return null;
        }
        // Root of a hand-built binary search over sorted, non-overlapping closed ranges of
        // six-character keys. String.compareTo compares char by char, so for two six-digit strings
        // it agrees with numeric order: "057359" sorts before "057360" just as 57359 < 57360. Keys
        // below "057360" go into this branch and the rest go to the matching else, whose first
        // test returns a label for "057360" through "057389". Every pivot in the tree works the
        // same way: it is the lowest key of the range tested first on its right-hand side.
        if (str.compareTo("057360") < 0) {
            // Keys from "026120" to "057359" leave this branch; on the right, the first test
            // covers "026120" through "026176". A lookup of "012355" costs nine comparisons: the
            // seven pivots "057360", "026120", "018220", "015380", "013820", "013320" and
            // "012390", then the two range bounds "012350" and "012359". Any key reaches a leaf in
            // roughly that many steps, since each side of each pivot is split again about evenly.
            if (str.compareTo("026120") < 0) {
                // Pivot "018220": keys at or above it, up to "026119", begin on the right with the
                // range "018220" through "018299"; keys below it continue into the subtree of
                // "015380".
                if (str.compareTo("018220") < 0) {
                    // Pivot "015380" opens the range "015380"-"015399" on its right. Several
                    // labels in the subtree below repeat across more than one range, so one label
                    // may own two or three separate leaves, each with its own bounds to edit.
                    if (str.compareTo("015380") < 0) {
                        // Pivot "013820": the right side starts with "013820"-"013899"; below it,
                        // the keys from "011200" up to "013819" are split again at "013320" and
                        // "012390".
                        if (str.compareTo("013820") < 0) {
                            if (str.compareTo("013320") < 0) {
                                // Pivot "012390" is not a round boundary: its right side first
                                // returns "012390"-"012394", and the next range "012395"-"012399"
                                // follows directly with a different label. Ranges may therefore
                                // start and end on any digit, and a pivot must sit exactly on a
                                // range's lower bound.
                                if (str.compareTo("012390") < 0) {
                                    // In this part the first test is a lower bound: keys from
                                    // "012350" up to "012389" are split further inside, keys
                                    // "012320"-"012349" take the first else-if, and keys below
                                    // "012320" try the last range. The order matters, because a
                                    // key that passes ">= 012350" never reaches the else-ifs, even
                                    // when every inner test fails.
                                    if (str.compareTo("012350") >= 0) {
                                        // Trace "012355": it is below "012390", at least "012350"
                                        // and at most "012359", so it returns here. "012359"
                                        // returns here too, while "012360" fails and moves on to
                                        // the next test.
                                        if (str.compareTo("012359") <= 0) {
                                            // The same label comes back for "012390"-"012394" on
                                            // the other side of the pivot, so labels are stored
                                            // once per range, not once per name; changing one of
                                            // them leaves the other untouched.
                                            return "\u5915\u5f35";
                                        }
                                        // Keys "012360"-"012389" arrive here. Below "012370" both
                                        // bounds are checked, because only ">= 012350" and ">
                                        // 012359" are known so far; the else-if needs only an
                                        // upper bound, since failing "< 012370" already proves the
                                        // lower one.
                                        if (str.compareTo("012370") < 0) {
                                            if (str.compareTo("012360") >= 0 && str.compareTo("012369") <= 0) {
                                                // Same label as the range "012320"-"012349" tested
                                                // just below, so "012365" and "012340" resolve alike
                                                // although "012350"-"012359" lies between them with
                                                // another label.
                                                return "\u5343\u6b73";
                                            }
                                        } else if (str.compareTo("012389") <= 0) {
                                            // Covers "012370"-"012389". The pair "012395"-"012399"
                                            // on the right of "012390" returns this same label,
                                            // with "012390"-"012394" in between mapped to a
                                            // different one.
                                            return "\u6817\u5c71";
                                        }
                                    } else if (str.compareTo("012320") >= 0) {
                                        // Reached only for keys from "012320" to "012349", since
                                        // the enclosing lower bound "012350" failed; "012340"
                                        // returns here.
                                        if (str.compareTo("012349") <= 0) {
                                            return "\u5343\u6b73";
                                        }
                                    } else if (str.compareTo("011200") >= 0 && str.compareTo("011999") <= 0) {
                                        return "\u672d\u5e4c";
                                    }
                                } else {
                                    // Right side of "012390": the key is already known to be at
                                    // least "012390", so a single upper bound picks out
                                    // "012390"-"012394".
                                    if (str.compareTo("012394") <= 0) {
                                        return "\u5915\u5f35";
                                    }
                                    // Splits the keys "012395" to "013319" at "012520", so each
                                    // side holds only two or three ranges.
                                    if (str.compareTo("012520") < 0) {
                                        if (str.compareTo("012420") < 0) {
                                            // Only "012395"-"012399" match; "012400"-"012419" fail
                                            // the upper bound and fall through to null.
                                            if (str.compareTo("012395") >= 0 && str.compareTo("012399") <= 0) {
                                                return "\u6817\u5c71";
                                            }
                                        } else if (str.compareTo("012439") <= 0) {
                                            return "\u82a6\u5225";
                                        }
                                    } else {
                                        // Keys "012520"-"013319": the first range ends at
                                        // "012599", and "012620"-"012679" is the only other one.
                                        // Keys "012600"-"012619" and "012680"-"013319" return
                                        // null, the latter a run of 640 keys before the next
                                        // pivot.
                                        if (str.compareTo("012599") <= 0) {
                                            return "\u6edd\u5ddd";
                                        }
                                        if (str.compareTo("012620") >= 0 && str.compareTo("012679") <= 0) {
                                            return "\u5ca9\u898b\u6ca2";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "013320": "013320"-"013339" first; the keys
                                // "013340"-"013359" have no label and fail the tests below.
                                if (str.compareTo("013339") <= 0) {
                                    return "\u5f53\u5225";
                                }
                                // Pivot "013660" inside the right side of "013320": its own right
                                // side starts with "013660"-"013679", and its left side holds the
                                // ranges from "013360" to "013659".
                                if (str.compareTo("013660") < 0) {
                                    if (str.compareTo("013520") < 0) {
                                        if (str.compareTo("013420") < 0) {
                                            // Checks "013360"-"013379"; keys "013380"-"013419"
                                            // fail it and, being below "013420", are offered no
                                            // other range.
                                            if (str.compareTo("013360") >= 0 && str.compareTo("013379") <= 0) {
                                                return "\u77f3\u72e9";
                                            }
                                        } else if (str.compareTo("013499") <= 0) {
                                            return "\u5c0f\u6a3d";
                                        }
                                    } else {
                                        if (str.compareTo("013549") <= 0) {
                                            return "\u4f59\u5e02";
                                        }
                                        if (str.compareTo("013620") < 0) {
                                            // Keys "013550"-"013619" land under "013620"; only
                                            // "013560"-"013579" match, so "013550"-"013559" and
                                            // "013580"-"013619" fall through.
                                            if (str.compareTo("013560") >= 0 && str.compareTo("013579") <= 0) {
                                                return "\u5ca9\u5185";
                                            }
                                        } else if (str.compareTo("013659") <= 0) {
                                            // Keys at least "013620" and below "013660" need only
                                            // this upper bound; "013620"-"013659" return here.
                                            return "\u5036\u77e5\u5b89";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("013679") <= 0) {
                                        return "\u5bff\u90fd";
                                    }
                                    // Pivot "013750"; under it, "013742" separates
                                    // "013722"-"013729" from "013742"-"013749", leaving
                                    // "013680"-"013721" and "013730"-"013741" unassigned.
                                    if (str.compareTo("013750") < 0) {
                                        if (str.compareTo("013742") < 0) {
                                            if (str.compareTo("013722") >= 0 && str.compareTo("013729") <= 0) {
                                                return "\u9e7f\u90e8";
                                            }
                                        } else if (str.compareTo("013749") <= 0) {
                                            return "\u68ee";
                                        }
                                    } else {
                                        // Right side of "013750": "013750"-"013779" first, then
                                        // "013780"-"013789" with another label.
                                        if (str.compareTo("013779") <= 0) {
                                            return "\u516b\u96f2";
                                        }
                                        // After this last range the keys "013790" through "013819"
                                        // match nothing, the final gap before the "013820" pivot.
                                        if (str.compareTo("013780") >= 0 && str.compareTo("013789") <= 0) {
                                            return "\u4eca\u91d1";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "013820": "013820"-"013899" resolve here in one test,
                            // before the tree splits again at "014562".
                            if (str.compareTo("013899") <= 0) {
                                return "\u51fd\u9928";
                            }
                            // Pivot "014562" is off a round number: "014560" and "014561" stay on
                            // the left, where they match nothing, while "014562" starts the range
                            // "014562"-"014579" on the right.
                            if (str.compareTo("014562") < 0) {
                                if (str.compareTo("014220") < 0) {
                                    if (str.compareTo("013950") < 0) {
                                        if (str.compareTo("013930") < 0) {
                                            // Range "013922"-"013929"; the keys "013900"-"013921"
                                            // just above "013899" have no label.
                                            if (str.compareTo("013922") >= 0 && str.compareTo("013929") <= 0) {
                                                return "\u6728\u53e4\u5185";
                                            }
                                        } else if (str.compareTo("013949") <= 0) {
                                            return "\u677e\u524d";
                                        }
                                    } else {
                                        // Keys "013950"-"013969" return here; below "013982" only
                                        // "013972"-"013979" match, so "013970" and "013971" fall
                                        // through, and so do "013980" and "013981".
                                        if (str.compareTo("013969") <= 0) {
                                            return "\u6c5f\u5dee";
                                        }
                                        if (str.compareTo("013982") < 0) {
                                            if (str.compareTo("013972") >= 0 && str.compareTo("013979") <= 0) {
                                                return "\u5965\u5c3b";
                                            }
                                        } else if (str.compareTo("013989") <= 0) {
                                            return "\u718a\u77f3";
                                        }
                                    }
                                } else {
                                    // Right side of "014220": "014220"-"014299" first;
                                    // "014300"-"014319" fail the next range's lower bound.
                                    if (str.compareTo("014299") <= 0) {
                                        return "\u4f0a\u9054";
                                    }
                                    if (str.compareTo("014520") < 0) {
                                        if (str.compareTo("014420") < 0) {
                                            if (str.compareTo("014320") >= 0 && str.compareTo("014399") <= 0) {
                                                return "\u5ba4\u862d";
                                            }
                                        } else if (str.compareTo("014499") <= 0) {
                                            return "\u82eb\u5c0f\u7267";
                                        }
                                    } else {
                                        // Two adjacent ranges "014520"-"014539" and
                                        // "014540"-"014559" with different labels; "014560" and
                                        // "014561" fail both and return null.
                                        if (str.compareTo("014539") <= 0) {
                                            return "\u65e9\u6765";
                                        }
                                        if (str.compareTo("014540") >= 0 && str.compareTo("014559") <= 0) {
                                            return "\u9d61\u5ddd";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "014562": the key is at least "014562", so this
                                // upper bound alone covers "014562"-"014579".
                                if (str.compareTo("014579") <= 0) {
                                    return "\u9580\u5225\u5bcc\u5ddd";
                                }
                                if (str.compareTo("015270") < 0) {
                                    if (str.compareTo("014662") < 0) {
                                        if (str.compareTo("014640") < 0) {
                                            if (str.compareTo("014620") >= 0 && str.compareTo("014639") <= 0) {
                                                return "\u6d66\u6cb3";
                                            }
                                        } else if (str.compareTo("014659") <= 0) {
                                            return "\u9759\u5185";
                                        }
                                    } else {
                                        // Keys "014662"-"014669" return here; "014660" and
                                        // "014661" sit below the pivot "014662" and fail the
                                        // "014640"-"014659" bounds there, so they return null.
                                        if (str.compareTo("014669") <= 0) {
                                            return "\u3048\u308a\u3082";
                                        }
                                        if (str.compareTo("015240") < 0) {
                                            // Checks "015220"-"015239"; the else-if covers
                                            // "015240"-"015269", and the long run
                                            // "014670"-"015219" has no label.
                                            if (str.compareTo("015220") >= 0 && str.compareTo("015239") <= 0) {
                                                return "\u659c\u91cc";
                                            }
                                        } else if (str.compareTo("015269") <= 0) {
                                            return "\u7db2\u8d70";
                                        }
                                    }
                                } else {
                                    // Right side of "015270": "015270"-"015289" first;
                                    // "015290"-"015319" fail the following tests.
                                    if (str.compareTo("015289") <= 0) {
                                        return "\u7f8e\u5e4c";
                                    }
                                    if (str.compareTo("015350") < 0) {
                                        if (str.compareTo("015340") < 0) {
                                            if (str.compareTo("015320") >= 0 && str.compareTo("015339") <= 0) {
                                                return "\u6839\u5ba4";
                                            }
                                        } else if (str.compareTo("015349") <= 0) {
                                            // "015340"-"015349" gets the same label as
                                            // "015370"-"015379" further right, with
                                            // "015350"-"015369" in between mapped to another
                                            // label.
                                            return "\u4e2d\u6a19\u6d25";
                                        }
                                    } else {
                                        if (str.compareTo("015369") <= 0) {
                                            return "\u539a\u5cb8";
                                        }
                                        // Second leaf for the label of "015340"-"015349";
                                        // "015370"-"015379" returns here, and the key "015379" is
                                        // the last below the "015380" pivot.
                                        if (str.compareTo("015370") >= 0 && str.compareTo("015379") <= 0) {
                                            return "\u4e2d\u6a19\u6d25";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of "015380": "015380"-"015399" first, then the subtree splits
                        // at "016360" for everything up to "018219".
                        if (str.compareTo("015399") <= 0) {
                            return "\u6839\u5ba4\u6a19\u6d25";
                        }
                        if (str.compareTo("016360") < 0) {
                            if (str.compareTo("015620") < 0) {
                                if (str.compareTo("015510") < 0) {
                                    if (str.compareTo("015472") < 0) {
                                        if (str.compareTo("015420") < 0) {
                                            // "015410"-"015419" returns the same label as
                                            // "015480"-"015489"; "015400"-"015409" fail both
                                            // bounds and fall through.
                                            if (str.compareTo("015410") >= 0 && str.compareTo("015419") <= 0) {
                                                return "\u5f1f\u5b50\u5c48";
                                            }
                                        } else if (str.compareTo("015469") <= 0) {
                                            // Keys "015420"-"015469" return here and share their
                                            // label with "015490"-"015499".
                                            return "\u91e7\u8def";
                                        }
                                    } else {
                                        // Right side of "015472": "015472"-"015479" first, so
                                        // "015470" and "015471" are left without a label.
                                        if (str.compareTo("015479") <= 0) {
                                            return "\u767d\u7ce0";
                                        }
                                        if (str.compareTo("015490") < 0) {
                                            if (str.compareTo("015480") >= 0 && str.compareTo("015489") <= 0) {
                                                // Together with the ranges around it this forms an
                                                // alternation: "015410"-"015419" label A,
                                                // "015420"-"015469" label B, "015472"-"015479" label
                                                // C, "015480"-"015489" label A, "015490"-"015499"
                                                // label B.
                                                return "\u5f1f\u5b50\u5c48";
                                            }
                                        } else if (str.compareTo("015499") <= 0) {
                                            return "\u91e7\u8def";
                                        }
                                    }
                                } else {
                                    // "015510"-"015519" shares its label with "015570"-"015579";
                                    // "015500"-"015509" fall through because no test below
                                    // "015510" accepts them.
                                    if (str.compareTo("015519") <= 0) {
                                        return "\u5341\u52dd\u6c60\u7530";
                                    }
                                    if (str.compareTo("015582") < 0) {
                                        if (str.compareTo("015570") < 0) {
                                            // Keys "015520"-"015569" return here, with the same
                                            // label as "015590"-"015599".
                                            if (str.compareTo("015520") >= 0 && str.compareTo("015569") <= 0) {
                                                return "\u5e2f\u5e83";
                                            }
                                        } else if (str.compareTo("015579") <= 0) {
                                            return "\u5341\u52dd\u6c60\u7530";
                                        }
                                    } else {
                                        // Keys "015582"-"015589" return here; "015580" and
                                        // "015581" fail both neighbouring ranges and return null.
                                        if (str.compareTo("015589") <= 0) {
                                            return "\u5e83\u5c3e";
                                        }
                                        if (str.compareTo("015590") >= 0 && str.compareTo("015599") <= 0) {
                                            return "\u5e2f\u5e83";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "015620": "015620"-"015639" first; "015640" and
                                // "015641" sit below the next lower bound "015642".
                                if (str.compareTo("015639") <= 0) {
                                    return "\u672c\u5225";
                                }
                                if (str.compareTo("015862") < 0) {
                                    if (str.compareTo("015720") < 0) {
                                        if (str.compareTo("015660") < 0) {
                                            // Checks "015642"-"015649"; keys "015650"-"015659"
                                            // miss both this range and the else-if, which starts
                                            // at "015660".
                                            if (str.compareTo("015642") >= 0 && str.compareTo("015649") <= 0) {
                                                return "\u4e0a\u58eb\u5e4c";
                                            }
                                        } else if (str.compareTo("015679") <= 0) {
                                            return "\u5341\u52dd\u6e05\u6c34";
                                        }
                                    } else {
                                        if (str.compareTo("015799") <= 0) {
                                            return "\u5317\u898b";
                                        }
                                        if (str.compareTo("015840") < 0) {
                                            if (str.compareTo("015820") >= 0 && str.compareTo("015839") <= 0) {
                                                // Keys "015820"-"015839" return here and
                                                // "015840"-"015859" take the else-if;
                                                // "015800"-"015819" have no label.
                                                return "\u7d0b\u5225";
                                            }
                                        } else if (str.compareTo("015859") <= 0) {
                                            return "\u9060\u8efd";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("015879") <= 0) {
                                        return "\u4e2d\u6e67\u5225";
                                    }
                                    if (str.compareTo("016322") < 0) {
                                        if (str.compareTo("016220") < 0) {
                                            // Only "015880"-"015899" match under "016220";
                                            // "015900"-"016219", a run of 320 keys, fail it and no
                                            // other test applies.
                                            if (str.compareTo("015880") >= 0 && str.compareTo("015899") <= 0) {
                                                return "\u8208\u90e8";
                                            }
                                        } else if (str.compareTo("016299") <= 0) {
                                            return "\u7a1a\u5185";
                                        }
                                    } else {
                                        // Right side of "016322": "016322"-"016329" first, then
                                        // "016342"-"016359"; the keys "016300"-"016321" and
                                        // "016330"-"016341" are unassigned.
                                        if (str.compareTo("016329") <= 0) {
                                            return "\u5929\u5869";
                                        }
                                        if (str.compareTo("016342") >= 0 && str.compareTo("016359") <= 0) {
                                            return "\u6d5c\u9813\u5225";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "016360": "016360"-"016379" returns here before the
                            // split at "016720".
                            if (str.compareTo("016379") <= 0) {
                                return "\u5317\u898b\u679d\u5e78";
                            }
                            if (str.compareTo("016720") < 0) {
                                if (str.compareTo("016520") < 0) {
                                    if (str.compareTo("016440") < 0) {
                                        if (str.compareTo("016420") < 0) {
                                            // Checks "016380"-"016399" under "016420"; the else-if
                                            // then covers "016420"-"016439".
                                            if (str.compareTo("016380") >= 0 && str.compareTo("016399") <= 0) {
                                                return "\u5229\u5c3b\u793c\u6587";
                                            }
                                        } else if (str.compareTo("016439") <= 0) {
                                            return "\u77f3\u72e9\u6df1\u5ddd";
                                        }
                                    } else {
                                        if (str.compareTo("016459") <= 0) {
                                            return "\u7559\u840c";
                                        }
                                        if (str.compareTo("016482") < 0) {
                                            if (str.compareTo("016460") >= 0 && str.compareTo("016479") <= 0) {
                                                return "\u7fbd\u5e4c";
                                            }
                                        } else if (str.compareTo("016489") <= 0) {
                                            return "\u713c\u5c3b";
                                        }
                                    }
                                } else {
                                    // Right side of "016520": "016520"-"016539" first; "016540"
                                    // and "016541" fall through before the range starting at
                                    // "016542".
                                    if (str.compareTo("016539") <= 0) {
                                        return "\u58eb\u5225";
                                    }
                                    if (str.compareTo("016582") < 0) {
                                        if (str.compareTo("016562") < 0) {
                                            if (str.compareTo("016542") >= 0 && str.compareTo("016559") <= 0) {
                                                return "\u540d\u5bc4";
                                            }
                                        } else if (str.compareTo("016569") <= 0) {
                                            return "\u7f8e\u6df1";
                                        }
                                    } else {
                                        if (str.compareTo("016589") <= 0) {
                                            return "\u4e0a\u5ddd";
                                        }
                                        // "016620"-"016699" is the last range below "016720";
                                        // "016590"-"016619" match nothing.
                                        if (str.compareTo("016620") >= 0 && str.compareTo("016699") <= 0) {
                                            return "\u65ed\u5ddd";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "016720": "016720"-"016799" first.
                                if (str.compareTo("016799") <= 0) {
                                    return "\u5bcc\u826f\u91ce";
                                }
                                if (str.compareTo("017560") < 0) {
                                    if (str.compareTo("017370") < 0) {
                                        if (str.compareTo("017320") < 0) {
                                            // Checks "017220"-"017299"; the 420 keys
                                            // "016800"-"017219" fail it and return null.
                                            if (str.compareTo("017220") >= 0 && str.compareTo("017299") <= 0) {
                                                return "\u5f18\u524d";
                                            }
                                        } else if (str.compareTo("017369") <= 0) {
                                            return "\u4e94\u6240\u5ddd\u539f";
                                        }
                                    } else {
                                        if (str.compareTo("017389") <= 0) {
                                            return "\u9c3a\u30b1\u6ca2";
                                        }
                                        if (str.compareTo("017520") < 0) {
                                            if (str.compareTo("017420") >= 0 && str.compareTo("017499") <= 0) {
                                                return "\u87f9\u7530";
                                            }
                                        } else if (str.compareTo("017549") <= 0) {
                                            // Keys "017520"-"017549" return here;
                                            // "017500"-"017519" fail both this bound and the
                                            // "017420"-"017499" range.
                                            return "\u3080\u3064";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("017579") <= 0) {
                                        return "\u91ce\u8fba\u5730";
                                    }
                                    if (str.compareTo("017820") < 0) {
                                        if (str.compareTo("017700") < 0) {
                                            if (str.compareTo("017620") >= 0 && str.compareTo("017699") <= 0) {
                                                return "\u5341\u548c\u7530";
                                            }
                                        } else if (str.compareTo("017799") <= 0) {
                                            return "\u9752\u68ee";
                                        }
                                    } else {
                                        if (str.compareTo("017899") <= 0) {
                                            return "\u516b\u6238";
                                        }
                                        // "017920"-"017999" is the last range under the "018220"
                                        // pivot; "018000"-"018219" and "017900"-"017919" fall
                                        // through.
                                        if (str.compareTo("017920") >= 0 && str.compareTo("017999") <= 0) {
                                            return "\u4e09\u6238";
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Right side of "018220": "018220"-"018299" first, then the subtree splits at
                    // "023860".
                    if (str.compareTo("018299") <= 0) {
                        return "\u6a2a\u624b";
                    }
                    // Pivot "023860" divides the keys "018300"-"026119"; its right side opens with
                    // "023860"-"023889".
                    if (str.compareTo("023860") < 0) {
                        if (str.compareTo("019760") < 0) {
                            if (str.compareTo("018800") < 0) {
                                if (str.compareTo("018640") < 0) {
                                    if (str.compareTo("018520") < 0) {
                                        if (str.compareTo("018420") < 0) {
                                            if (str.compareTo("018320") >= 0 && str.compareTo("018399") <= 0) {
                                                // Checks "018320"-"018399"; "018300"-"018319" sit
                                                // between the "018299" bound above and this lower
                                                // bound and have no label.
                                                return "\u6e6f\u6ca2";
                                            }
                                        } else if (str.compareTo("018499") <= 0) {
                                            return "\u672c\u8358";
                                        }
                                    } else {
                                        if (str.compareTo("018549") <= 0) {
                                            return "\u7537\u9e7f";
                                        }
                                        if (str.compareTo("018620") < 0) {
                                            // Keys "018550"-"018589" match; "018590"-"018619" fail
                                            // both this range and the else-if starting at
                                            // "018620".
                                            if (str.compareTo("018550") >= 0 && str.compareTo("018589") <= 0) {
                                                return "\u80fd\u4ee3";
                                            }
                                        } else if (str.compareTo("018639") <= 0) {
                                            return "\u9e7f\u89d2";
                                        }
                                    }
                                } else {
                                    // "018640"-"018659" shares its label with "018690"-"018699",
                                    // separated by "018660"-"018689".
                                    if (str.compareTo("018659") <= 0) {
                                        return "\u5927\u9928";
                                    }
                                    if (str.compareTo("018730") < 0) {
                                        if (str.compareTo("018690") < 0) {
                                            if (str.compareTo("018660") >= 0 && str.compareTo("018689") <= 0) {
                                                return "\u9df9\u5de3";
                                            }
                                        } else if (str.compareTo("018699") <= 0) {
                                            // Second leaf for the label of "018640"-"018659": the
                                            // key is at least "018690" here, so only the upper
                                            // bound "018699" is checked.
                                            return "\u5927\u9928";
                                        }
                                    } else {
                                        if (str.compareTo("018759") <= 0) {
                                            return "\u89d2\u9928";
                                        }
                                        if (str.compareTo("018760") >= 0 && str.compareTo("018789") <= 0) {
                                            return "\u5927\u66f2";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("018899") <= 0) {
                                    // Right side of "018800": "018800"-"018899" first;
                                    // "018900"-"019119" fail the next lower bound.
                                    return "\u79cb\u7530";
                                }
                                if (str.compareTo("019450") < 0) {
                                    if (str.compareTo("019320") < 0) {
                                        if (str.compareTo("019220") < 0) {
                                            if (str.compareTo("019120") >= 0 && str.compareTo("019199") <= 0) {
                                                return "\u4e00\u95a2";
                                            }
                                        } else if (str.compareTo("019299") <= 0) {
                                            return "\u5927\u8239\u6e21";
                                        }
                                    } else {
                                        if (str.compareTo("019359") <= 0) {
                                            return "\u91dc\u77f3";
                                        }
                                        if (str.compareTo("019420") < 0) {
                                            if (str.compareTo("019360") >= 0 && str.compareTo("019399") <= 0) {
                                                return "\u5bae\u53e4";
                                            }
                                        } else if (str.compareTo("019449") <= 0) {
                                            // Keys "019420"-"019449" return here;
                                            // "019400"-"019419" fail the "019360"-"019399" range
                                            // and this else-if alike.
                                            return "\u5ca9\u6cc9";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("019479") <= 0) {
                                        return "\u4e45\u6148";
                                    }
                                    if (str.compareTo("019600") < 0) {
                                        if (str.compareTo("019560") < 0) {
                                            if (str.compareTo("019520") >= 0 && str.compareTo("019559") <= 0) {
                                                return "\u4e8c\u6238";
                                            }
                                        } else if (str.compareTo("019589") <= 0) {
                                            return "\u5ca9\u624b";
                                        }
                                    } else {
                                        // "019600"-"019699" shares its label with
                                        // "019900"-"019929" on the other side of "019760".
                                        if (str.compareTo("019699") <= 0) {
                                            return "\u76db\u5ca1";
                                        }
                                        if (str.compareTo("019720") >= 0 && str.compareTo("019759") <= 0) {
                                            return "\u6c34\u6ca2";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "019760": "019760"-"019789" first; "019790"-"019819"
                            // fail the next range's lower bound.
                            if (str.compareTo("019789") <= 0) {
                                return "\u5317\u4e0a";
                            }
                            if (str.compareTo("022620") < 0) {
                                if (str.compareTo("022320") < 0) {
                                    if (str.compareTo("019900") < 0) {
                                        if (str.compareTo("019860") < 0) {
                                            if (str.compareTo("019820") >= 0 && str.compareTo("019849") <= 0) {
                                                return "\u82b1\u5dfb";
                                            }
                                        } else if (str.compareTo("019879") <= 0) {
                                            return "\u9060\u91ce";
                                        }
                                    } else {
                                        if (str.compareTo("019929") <= 0) {
                                            // Second leaf for the label of "019600"-"019699",
                                            // covering "019900"-"019929".
                                            return "\u76db\u5ca1";
                                        }
                                        if (str.compareTo("022200") < 0) {
                                            // Under "022200" only "022020"-"022099" match, so
                                            // "019930"-"022019" and "022100"-"022199" return null.
                                            if (str.compareTo("022020") >= 0 && str.compareTo("022099") <= 0) {
                                                return "\u8feb";
                                            }
                                        } else if (str.compareTo("022309") <= 0) {
                                            return "\u4ed9\u53f0";
                                        }
                                    }
                                } else {
                                    // Right side of "022320": "022320"-"022339" returns here and
                                    // interrupts the runs of the label used for "022200"-"022309".
                                    if (str.compareTo("022339") <= 0) {
                                        return "\u5ca9\u6cbc";
                                    }
                                    if (str.compareTo("022450") < 0) {
                                        if (str.compareTo("022420") < 0) {
                                            if (str.compareTo("022340") >= 0 && str.compareTo("022399") <= 0) {
                                                return "\u4ed9\u53f0";
                                            }
                                        } else if (str.compareTo("022449") <= 0) {
                                            return "\u767d\u77f3";
                                        }
                                    } else {
                                        if (str.compareTo("022489") <= 0) {
                                            return "\u5927\u6cb3\u539f";
                                        }
                                        if (str.compareTo("022520") >= 0 && str.compareTo("022599") <= 0) {
                                            return "\u77f3\u5dfb";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("022699") <= 0) {
                                    return "\u6c17\u4ed9\u6cbc";
                                }
                                if (str.compareTo("023520") < 0) {
                                    if (str.compareTo("022920") < 0) {
                                        if (str.compareTo("022820") < 0) {
                                            if (str.compareTo("022700") >= 0 && str.compareTo("022799") <= 0) {
                                                // Third leaf for the label of "022200"-"022309":
                                                // "022700"-"022799", reached below "022820".
                                                return "\u4ed9\u53f0";
                                            }
                                        } else if (str.compareTo("022899") <= 0) {
                                            return "\u7bc9\u9928";
                                        }
                                    } else {
                                        if (str.compareTo("022999") <= 0) {
                                            return "\u53e4\u5ddd";
                                        }
                                        if (str.compareTo("023420") < 0) {
                                            // Checks "023320"-"023399"; "023000"-"023319" fail it
                                            // and return null.
                                            if (str.compareTo("023320") >= 0 && str.compareTo("023399") <= 0) {
                                                return "\u65b0\u5e84";
                                            }
                                        } else if (str.compareTo("023499") <= 0) {
                                            return "\u9152\u7530";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("023599") <= 0) {
                                        return "\u9db4\u5ca1";
                                    }
                                    if (str.compareTo("023760") < 0) {
                                        if (str.compareTo("023720") < 0) {
                                            if (str.compareTo("023600") >= 0 && str.compareTo("023699") <= 0) {
                                                return "\u5c71\u5f62";
                                            }
                                        } else if (str.compareTo("023759") <= 0) {
                                            return "\u6751\u5c71";
                                        }
                                    } else {
                                        if (str.compareTo("023789") <= 0) {
                                            return "\u5bd2\u6cb3\u6c5f";
                                        }
                                        if (str.compareTo("023820") >= 0 && str.compareTo("023859") <= 0) {
                                            return "\u7c73\u6ca2";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of "023860": "023860"-"023889" first, then the split at
                        // "025420".
                        if (str.compareTo("023889") <= 0) {
                            return "\u9577\u4e95";
                        }
                        if (str.compareTo("025420") < 0) {
                            if (str.compareTo("024320") < 0) {
                                if (str.compareTo("024170") < 0) {
                                    if (str.compareTo("024120") < 0) {
                                        // Here the test is a lower bound: keys from "024020" get
                                        // only the upper test "024049", and only keys below
                                        // "024020" try "023890"-"023899". So "024050"-"024119"
                                        // pass neither and fall through, as do "023900"-"024019".
                                        if (str.compareTo("024020") >= 0) {
                                            if (str.compareTo("024049") <= 0) {
                                                return "\u78d0\u57ce\u5bcc\u5ca1";
                                            }
                                        } else if (str.compareTo("023890") >= 0 && str.compareTo("023899") <= 0) {
                                            return "\u7c73\u6ca2";
                                        }
                                    } else {
                                        if (str.compareTo("024139") <= 0) {
                                            return "\u559c\u591a\u65b9";
                                        }
                                        if (str.compareTo("024160") < 0) {
                                            if (str.compareTo("024140") >= 0 && str.compareTo("024159") <= 0) {
                                                // "024140"-"024159" shares its label with
                                                // "024196"-"024197"; "024160"-"024169" comes back
                                                // with another label.
                                                return "\u67f3\u6d25";
                                            }
                                        } else if (str.compareTo("024169") <= 0) {
                                            return "\u7530\u5cf6";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("024189") <= 0) {
                                        return "\u4f1a\u6d25\u5c71\u53e3";
                                    }
                                    if (str.compareTo("024198") < 0) {
                                        // Keys "024190"-"024197" arrive here. Those from "024196"
                                        // return the label of "024140"-"024159", and
                                        // "024190"-"024195" return the label of "024160"-"024169";
                                        // that second label also covers "024198"-"024199" just
                                        // after.
                                        if (str.compareTo("024196") >= 0) {
                                            if (str.compareTo("024197") <= 0) {
                                                return "\u67f3\u6d25";
                                            }
                                        } else if (str.compareTo("024190") >= 0 && str.compareTo("024195") <= 0) {
                                            return "\u7530\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("024199") <= 0) {
                                            // Right side of "024198": "024198" and "024199" return
                                            // here; "024200"-"024219" fail the next range.
                                            return "\u7530\u5cf6";
                                        }
                                        if (str.compareTo("024220") >= 0 && str.compareTo("024299") <= 0) {
                                            return "\u4f1a\u6d25\u82e5\u677e";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("024399") <= 0) {
                                    return "\u4e8c\u672c\u677e";
                                }
                                if (str.compareTo("024820") < 0) {
                                    if (str.compareTo("024620") < 0) {
                                        if (str.compareTo("024500") < 0) {
                                            if (str.compareTo("024420") >= 0 && str.compareTo("024499") <= 0) {
                                                return "\u539f\u753a";
                                            }
                                        } else if (str.compareTo("024599") <= 0) {
                                            return "\u798f\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("024699") <= 0) {
                                            return "\u3044\u308f\u304d";
                                        }
                                        if (str.compareTo("024760") < 0) {
                                            if (str.compareTo("024720") >= 0 && str.compareTo("024759") <= 0) {
                                                return "\u77f3\u5ddd";
                                            }
                                        } else if (str.compareTo("024789") <= 0) {
                                            return "\u4e09\u6625";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("024859") <= 0) {
                                        return "\u767d\u6cb3";
                                    }
                                    if (str.compareTo("025020") < 0) {
                                        if (str.compareTo("024900") < 0) {
                                            if (str.compareTo("024860") >= 0 && str.compareTo("024899") <= 0) {
                                                return "\u9808\u8cc0\u5ddd";
                                            }
                                        } else if (str.compareTo("024999") <= 0) {
                                            return "\u90e1\u5c71";
                                        }
                                    } else {
                                        if (str.compareTo("025099") <= 0) {
                                            return "\u65b0\u6d25";
                                        }
                                        // "025200"-"025399" is reached under "025420";
                                        // "025100"-"025199" have no label.
                                        if (str.compareTo("025200") >= 0 && str.compareTo("025399") <= 0) {
                                            return "\u65b0\u6f5f";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "025420": "025420"-"025449" first.
                            if (str.compareTo("025449") <= 0) {
                                return "\u65b0\u767a\u7530";
                            }
                            if (str.compareTo("025700") < 0) {
                                if (str.compareTo("025570") < 0) {
                                    if (str.compareTo("025500") < 0) {
                                        if (str.compareTo("025485") < 0) {
                                            // Keys "025450"-"025484" match; the pivot "025485"
                                            // makes the else-if cover "025485"-"025499" with
                                            // another label.
                                            if (str.compareTo("025450") >= 0 && str.compareTo("025484") <= 0) {
                                                return "\u6751\u4e0a";
                                            }
                                        } else if (str.compareTo("025499") <= 0) {
                                            return "\u6d25\u5ddd";
                                        }
                                    } else {
                                        // "025500"-"025509" shares its label with
                                        // "025590"-"025599".
                                        if (str.compareTo("025509") <= 0) {
                                            return "\u5b89\u585a";
                                        }
                                        if (str.compareTo("025550") < 0) {
                                            if (str.compareTo("025510") >= 0 && str.compareTo("025549") <= 0) {
                                                return "\u4e0a\u8d8a";
                                            }
                                        } else if (str.compareTo("025569") <= 0) {
                                            // Keys "025550"-"025569" return here, with the same
                                            // label as "025600"-"025609".
                                            return "\u7cf8\u9b5a\u5ddd";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("025589") <= 0) {
                                        return "\u65b0\u4e95";
                                    }
                                    if (str.compareTo("025620") < 0) {
                                        if (str.compareTo("025600") < 0) {
                                            if (str.compareTo("025590") >= 0 && str.compareTo("025599") <= 0) {
                                                // Second leaf for the label of "025500"-"025509";
                                                // here "025590"-"025599".
                                                return "\u5b89\u585a";
                                            }
                                        } else if (str.compareTo("025609") <= 0) {
                                            return "\u7cf8\u9b5a\u5ddd";
                                        }
                                    } else {
                                        if (str.compareTo("025669") <= 0) {
                                            return "\u4e09\u6761";
                                        }
                                        // "025670"-"025699" follows "025620"-"025669" directly;
                                        // neither leaves a gap before "025700".
                                        if (str.compareTo("025670") >= 0 && str.compareTo("025699") <= 0) {
                                            return "\u5dfb";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "025700": "025700"-"025709" first, sharing its
                                // label with "025790"-"025799".
                                if (str.compareTo("025709") <= 0) {
                                    return "\u5c0f\u51fa";
                                }
                                if (str.compareTo("025790") < 0) {
                                    if (str.compareTo("025750") < 0) {
                                        if (str.compareTo("025720") < 0) {
                                            if (str.compareTo("025710") >= 0 && str.compareTo("025719") <= 0) {
                                                // "025710"-"025719" and "025770"-"025789" share a
                                                // label, as do "025750"-"025769" and
                                                // "025800"-"025809".
                                                return "\u516d\u65e5\u753a";
                                            }
                                        } else if (str.compareTo("025749") <= 0) {
                                            return "\u67cf\u5d0e";
                                        }
                                    } else {
                                        if (str.compareTo("025769") <= 0) {
                                            return "\u5341\u65e5\u753a";
                                        }
                                        if (str.compareTo("025770") >= 0 && str.compareTo("025789") <= 0) {
                                            return "\u516d\u65e5\u753a";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("025799") <= 0) {
                                        return "\u5c0f\u51fa";
                                    }
                                    if (str.compareTo("025920") < 0) {
                                        if (str.compareTo("025820") < 0) {
                                            if (str.compareTo("025800") >= 0 && str.compareTo("025809") <= 0) {
                                                return "\u5341\u65e5\u753a";
                                            }
                                        } else if (str.compareTo("025899") <= 0) {
                                            // Keys "025820"-"025899" match; "025810"-"025819" fail
                                            // both this bound and the preceding range.
                                            return "\u9577\u5ca1";
                                        }
                                    } else {
                                        if (str.compareTo("025989") <= 0) {
                                            return "\u4f50\u6e21";
                                        }
                                        // "026020"-"026039" is the last range below "026120";
                                        // "025990"-"026019" and "026040"-"026119" return null.
                                        if (str.compareTo("026020") >= 0 && str.compareTo("026039") <= 0) {
                                            return "\u963f\u5357\u753a";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Right side of "026120": "026120"-"026176" first, and "026178"-"026199" return
                // the same label, with "026177" between them.
                if (str.compareTo("026176") <= 0) {
                    return "\u5927\u753a";
                }
                if (str.compareTo("046080") < 0) {
                    if (str.compareTo("028799") < 0) {
                        if (str.compareTo("027720") < 0) {
                            if (str.compareTo("026720") < 0) {
                                if (str.compareTo("026420") < 0) {
                                    if (str.compareTo("026200") < 0) {
                                        if (str.compareTo("026178") < 0) {
                                            // Both bounds are the same key, so for a six-digit key
                                            // the test accepts only "026177"; the key is at least
                                            // "026177" already, as it is not at most "026176".
                                            if (str.compareTo("026177") >= 0 && str.compareTo("026177") <= 0) {
                                                return "\u9577\u91ce";
                                            }
                                        } else if (str.compareTo("026199") <= 0) {
                                            return "\u5927\u753a";
                                        }
                                    } else {
                                        // Keys "026200"-"026299" share their label with "026177",
                                        // "026400"-"026409" and "026460"-"026499".
                                        if (str.compareTo("026299") <= 0) {
                                            return "\u9577\u91ce";
                                        }
                                        if (str.compareTo("026400") < 0) {
                                            if (str.compareTo("026320") >= 0 && str.compareTo("026399") <= 0) {
                                                return "\u677e\u672c";
                                            }
                                        } else if (str.compareTo("026409") <= 0) {
                                            return "\u9577\u91ce";
                                        }
                                    }
                                } else {
                                    // Right side of "026420": "026420"-"026459" first, splitting
                                    // that shared label's ranges.
                                    if (str.compareTo("026459") <= 0) {
                                        return "\u6728\u66fe\u798f\u5cf6";
                                    }
                                    if (str.compareTo("026560") < 0) {
                                        if (str.compareTo("026520") < 0) {
                                            if (str.compareTo("026460") >= 0 && str.compareTo("026499") <= 0) {
                                                return "\u9577\u91ce";
                                            }
                                        } else if (str.compareTo("026559") <= 0) {
                                            return "\u98ef\u7530";
                                        }
                                    } else {
                                        if (str.compareTo("026599") <= 0) {
                                            return "\u4f0a\u90a3";
                                        }
                                        if (str.compareTo("026620") >= 0 && str.compareTo("026699") <= 0) {
                                            return "\u8acf\u8a2a";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "026720": "026720"-"026749" first;
                                // "026750"-"026799" follow under "026820".
                                if (str.compareTo("026749") <= 0) {
                                    return "\u5c0f\u8af8";
                                }
                                if (str.compareTo("027200") < 0) {
                                    if (str.compareTo("026920") < 0) {
                                        if (str.compareTo("026820") < 0) {
                                            if (str.compareTo("026750") >= 0 && str.compareTo("026799") <= 0) {
                                                return "\u4f50\u4e45";
                                            }
                                        } else if (str.compareTo("026899") <= 0) {
                                            return "\u4e0a\u7530";
                                        }
                                    } else {
                                        if (str.compareTo("026959") <= 0) {
                                            return "\u4e2d\u91ce";
                                        }
                                        if (str.compareTo("027020") < 0) {
                                            // Checks "026960"-"026989"; "026990"-"027019" fail it
                                            // and the else-if, which starts at "027020".
                                            if (str.compareTo("026960") >= 0 && str.compareTo("026989") <= 0) {
                                                return "\u98ef\u5c71";
                                            }
                                        } else if (str.compareTo("027099") <= 0) {
                                            return "\u4f0a\u52e2\u5d0e";
                                        }
                                    }
                                } else {
                                    // Right side of "027200": "027200"-"027299" share their label
                                    // with "027800"-"027809" and "027880"-"027899".
                                    if (str.compareTo("027299") <= 0) {
                                        return "\u524d\u6a4b";
                                    }
                                    if (str.compareTo("027460") < 0) {
                                        if (str.compareTo("027420") < 0) {
                                            if (str.compareTo("027300") >= 0 && str.compareTo("027399") <= 0) {
                                                return "\u9ad8\u5d0e";
                                            }
                                        } else if (str.compareTo("027459") <= 0) {
                                            return "\u85e4\u5ca1";
                                        }
                                    } else {
                                        if (str.compareTo("027489") <= 0) {
                                            return "\u5bcc\u5ca1";
                                        }
                                        if (str.compareTo("027620") >= 0 && str.compareTo("027699") <= 0) {
                                            return "\u592a\u7530";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "027720": "027720"-"027799" first.
                            if (str.compareTo("027799") <= 0) {
                                return "\u6850\u751f";
                            }
                            if (str.compareTo("028330") < 0) {
                                if (str.compareTo("028020") < 0) {
                                    if (str.compareTo("027880") < 0) {
                                        if (str.compareTo("027820") < 0) {
                                            // Second leaf for the label of "027200"-"027299":
                                            // "027800"-"027809"; "027810"-"027819" match nothing.
                                            if (str.compareTo("027800") >= 0 && str.compareTo("027809") <= 0) {
                                                return "\u524d\u6a4b";
                                            }
                                        } else if (str.compareTo("027879") <= 0) {
                                            return "\u6cbc\u7530";
                                        }
                                    } else {
                                        if (str.compareTo("027899") <= 0) {
                                            return "\u524d\u6a4b";
                                        }
                                        if (str.compareTo("027980") < 0) {
                                            if (str.compareTo("027920") >= 0 && str.compareTo("027979") <= 0) {
                                                return "\u6e0b\u5ddd";
                                            }
                                        } else if (str.compareTo("027999") <= 0) {
                                            return "\u9577\u91ce\u539f";
                                        }
                                    }
                                } else {
                                    // Right side of "028020": "028020"-"028099" first;
                                    // "028100"-"028176" and "028178"-"028219" return null.
                                    if (str.compareTo("028099") <= 0) {
                                        return "\u53e4\u6cb3";
                                    }
                                    if (str.compareTo("028300") < 0) {
                                        if (str.compareTo("028220") < 0) {
                                            // Single-key range: only "028177" passes, and its
                                            // label is shared with "028300"-"028309",
                                            // "028330"-"028349", "028600"-"028699" and
                                            // "028900"-"028959".
                                            if (str.compareTo("028177") >= 0 && str.compareTo("028177") <= 0) {
                                                return "\u5b87\u90fd\u5bae";
                                            }
                                        } else if (str.compareTo("028299") <= 0) {
                                            return "\u6803\u6728";
                                        }
                                    } else {
                                        // Right side of "028300": "028300"-"028309" first;
                                        // "028310"-"028319" fall through.
                                        if (str.compareTo("028309") <= 0) {
                                            return "\u5b87\u90fd\u5bae";
                                        }
                                        if (str.compareTo("028320") >= 0 && str.compareTo("028329") <= 0) {
                                            return "\u4f50\u91ce";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "028330": "028330"-"028349" first, one more leaf
                                // for the label of "028177".
                                if (str.compareTo("028349") <= 0) {
                                    return "\u5b87\u90fd\u5bae";
                                }
                                if (str.compareTo("028600") < 0) {
                                    if (str.compareTo("028520") < 0) {
                                        if (str.compareTo("028420") < 0) {
                                            if (str.compareTo("028350") >= 0 && str.compareTo("028399") <= 0) {
                                                return "\u4f50\u91ce";
                                            }
                                        } else if (str.compareTo("028499") <= 0) {
                                            return "\u8db3\u5229";
                                        }
                                    } else {
                                        // Keys "028520"-"028559" share their label with
                                        // "028590"-"028599", separated by "028560"-"028589".
                                        if (str.compareTo("028559") <= 0) {
                                            return "\u5c0f\u5c71";
                                        }
                                        if (str.compareTo("028590") < 0) {
                                            if (str.compareTo("028560") >= 0 && str.compareTo("028589") <= 0) {
                                                return "\u771f\u5ca1";
                                            }
                                        } else if (str.compareTo("028599") <= 0) {
                                            return "\u5c0f\u5c71";
                                        }
                                    }
                                } else {
                                    // Right side of "028600": "028600"-"028699" first;
                                    // "028700"-"028719" are unassigned.
                                    if (str.compareTo("028699") <= 0) {
                                        return "\u5b87\u90fd\u5bae";
                                    }
                                    if (str.compareTo("028780") < 0) {
                                        if (str.compareTo("028760") < 0) {
                                            if (str.compareTo("028720") >= 0 && str.compareTo("028759") <= 0) {
                                                return "\u5927\u7530\u539f";
                                            }
                                        } else if (str.compareTo("028779") <= 0) {
                                            return "\u9ed2\u78ef";
                                        }
                                    } else {
                                        // Keys "028780"-"028797" return here; "028798" alone then
                                        // returns the label of "028720"-"028759".
                                        if (str.compareTo("028797") <= 0) {
                                            return "\u70cf\u5c71";
                                        }
                                        if (str.compareTo("028798") >= 0 && str.compareTo("028798") <= 0) {
                                            return "\u5927\u7530\u539f";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of the pivot "028799": the key is at least "028799", so this
                        // accepts only "028799" among six-digit keys, with the same label as
                        // "028780"-"028797".
                        if (str.compareTo("028799") <= 0) {
                            return "\u70cf\u5c71";
                        }
                        // Pivot "042300" splits the keys "028800"-"046079".
                        if (str.compareTo("042300") < 0) {
                            if (str.compareTo("029620") < 0) {
                                if (str.compareTo("029320") < 0) {
                                    if (str.compareTo("028960") < 0) {
                                        if (str.compareTo("028900") < 0) {
                                            if (str.compareTo("028820") >= 0 && str.compareTo("028899") <= 0) {
                                                return "\u4eca\u5e02";
                                            }
                                        } else if (str.compareTo("028959") <= 0) {
                                            return "\u5b87\u90fd\u5bae";
                                        }
                                    } else {
                                        if (str.compareTo("028999") <= 0) {
                                            return "\u9e7f\u6cbc";
                                        }
                                        if (str.compareTo("029177") < 0) {
                                            // Under "029177" only "029117"-"029149" match;
                                            // "029000"-"029116" and "029150"-"029176" return null.
                                            if (str.compareTo("029117") >= 0 && str.compareTo("029149") <= 0) {
                                                return "\u927e\u7530";
                                            }
                                        } else if (str.compareTo("029309") <= 0) {
                                            return "\u6c34\u6238";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("029349") <= 0) {
                                        return "\u9ad8\u8429";
                                    }
                                    if (str.compareTo("029550") < 0) {
                                        if (str.compareTo("029420") < 0) {
                                            if (str.compareTo("029350") >= 0 && str.compareTo("029399") <= 0) {
                                                return "\u6c34\u6238";
                                            }
                                        } else if (str.compareTo("029499") <= 0) {
                                            return "\u5e38\u9678\u592a\u7530";
                                        }
                                    } else {
                                        // Keys "029550"-"029569" return here; "029500"-"029549"
                                        // fail both neighbouring ranges.
                                        if (str.compareTo("029569") <= 0) {
                                            return "\u5e38\u9678\u5927\u5bae";
                                        }
                                        if (str.compareTo("029570") >= 0 && str.compareTo("029579") <= 0) {
                                            return "\u5927\u5b50";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "029620": "029620"-"029659" first.
                                if (str.compareTo("029659") <= 0) {
                                    return "\u4e0b\u9928";
                                }
                                if (str.compareTo("029960") < 0) {
                                    if (str.compareTo("029760") < 0) {
                                        if (str.compareTo("029720") < 0) {
                                            if (str.compareTo("029670") >= 0 && str.compareTo("029689") <= 0) {
                                                return "\u7b20\u9593";
                                            }
                                        } else if (str.compareTo("029759") <= 0) {
                                            return "\u6c34\u6d77\u9053";
                                        }
                                    } else {
                                        if (str.compareTo("029799") <= 0) {
                                            return "\u7adc\u30b1\u5d0e";
                                        }
                                        if (str.compareTo("029920") < 0) {
                                            if (str.compareTo("029800") >= 0 && str.compareTo("029899") <= 0) {
                                                return "\u571f\u6d66";
                                            }
                                        } else if (str.compareTo("029959") <= 0) {
                                            return "\u77f3\u5ca1";
                                        }
                                    }
                                } else {
                                    // Right side of "029960": "029960"-"029999" first, after which
                                    // the tree jumps across a long span of keys.
                                    if (str.compareTo("029999") <= 0) {
                                        return "\u6f6e\u6765";
                                    }
                                    if (str.compareTo("042200") < 0) {
                                        if (str.compareTo("042000") < 0) {
                                            // The widest range so far, "033000"-"036999", reached
                                            // under "042000"; "030000"-"032999" and
                                            // "037000"-"041999" match nothing.
                                            if (str.compareTo("033000") >= 0 && str.compareTo("036999") <= 0) {
                                                return "\u6771\u4eac";
                                            }
                                        } else if (str.compareTo("042009") <= 0) {
                                            // Keys "042000"-"042009" share their label with
                                            // "042900"-"042909", "042920"-"042969" and
                                            // "042990"-"042999".
                                            return "\u6240\u6ca2";
                                        }
                                    } else {
                                        // Right side of "042200": "042200"-"042209" share their
                                        // label with "042300"-"042409"; "042210"-"042219" return
                                        // null.
                                        if (str.compareTo("042209") <= 0) {
                                            return "\u56fd\u5206\u5bfa";
                                        }
                                        if (str.compareTo("042220") >= 0 && str.compareTo("042299") <= 0) {
                                            return "\u6b66\u8535\u91ce\u4e09\u9df9";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "042300": "042300"-"042409" first.
                            if (str.compareTo("042409") <= 0) {
                                return "\u56fd\u5206\u5bfa";
                            }
                            if (str.compareTo("042900") < 0) {
                                if (str.compareTo("042810") < 0) {
                                    if (str.compareTo("042610") < 0) {
                                        if (str.compareTo("042500") < 0) {
                                            // Keys "042410"-"042499" share their label with
                                            // "042220"-"042299".
                                            if (str.compareTo("042410") >= 0 && str.compareTo("042499") <= 0) {
                                                return "\u6b66\u8535\u91ce\u4e09\u9df9";
                                            }
                                        } else if (str.compareTo("042599") <= 0) {
                                            // "042500"-"042599" share their label with
                                            // "042800"-"042809" and "042840"-"042849".
                                            return "\u7acb\u5ddd";
                                        }
                                    } else {
                                        if (str.compareTo("042699") <= 0) {
                                            return "\u516b\u738b\u5b50";
                                        }
                                        if (str.compareTo("042800") < 0) {
                                            if (str.compareTo("042700") >= 0 && str.compareTo("042799") <= 0) {
                                                return "\u76f8\u6a21\u539f";
                                            }
                                        } else if (str.compareTo("042809") <= 0) {
                                            return "\u7acb\u5ddd";
                                        }
                                    }
                                } else {
                                    // Right side of "042810": "042810"-"042819" first; the labels
                                    // of "042820"-"042899" then alternate between two names.
                                    if (str.compareTo("042819") <= 0) {
                                        return "\u76f8\u6a21\u539f";
                                    }
                                    if (str.compareTo("042850") < 0) {
                                        if (str.compareTo("042840") < 0) {
                                            if (str.compareTo("042820") >= 0 && str.compareTo("042839") <= 0) {
                                                return "\u9752\u6885";
                                            }
                                        } else if (str.compareTo("042849") <= 0) {
                                            return "\u7acb\u5ddd";
                                        }
                                    } else {
                                        if (str.compareTo("042869") <= 0) {
                                            return "\u76f8\u6a21\u539f";
                                        }
                                        if (str.compareTo("042870") >= 0 && str.compareTo("042899") <= 0) {
                                            return "\u9752\u6885";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "042900": "042900"-"042909" first, and its label
                                // alternates with another one up to "042999".
                                if (str.compareTo("042909") <= 0) {
                                    return "\u6240\u6ca2";
                                }
                                if (str.compareTo("043200") < 0) {
                                    if (str.compareTo("042970") < 0) {
                                        if (str.compareTo("042920") < 0) {
                                            if (str.compareTo("042910") >= 0 && str.compareTo("042919") <= 0) {
                                                return "\u98ef\u80fd";
                                            }
                                        } else if (str.compareTo("042969") <= 0) {
                                            return "\u6240\u6ca2";
                                        }
                                    } else {
                                        if (str.compareTo("042989") <= 0) {
                                            return "\u98ef\u80fd";
                                        }
                                        if (str.compareTo("042990") >= 0 && str.compareTo("042999") <= 0) {
                                            return "\u6240\u6ca2";
                                        }
                                    }
                                } else {
                                    // Right side of "043200": "043200"-"043499" first;
                                    // "043500"-"043619" return null.
                                    if (str.compareTo("043499") <= 0) {
                                        return "\u5343\u8449";
                                    }
                                    if (str.compareTo("044200") < 0) {
                                        if (str.compareTo("043820") < 0) {
                                            if (str.compareTo("043620") >= 0 && str.compareTo("043699") <= 0) {
                                                return "\u5e02\u539f";
                                            }
                                        } else if (str.compareTo("043999") <= 0) {
                                            return "\u6728\u66f4\u6d25";
                                        }
                                    } else {
                                        if (str.compareTo("044999") <= 0) {
                                            return "\u5ddd\u5d0e";
                                        }
                                        // "045200"-"045999" is the last range under "046080";
                                        // "045000"-"045199" and "046000"-"046079" fall through.
                                        if (str.compareTo("045200") >= 0 && str.compareTo("045999") <= 0) {
                                            return "\u6a2a\u6d5c";
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Right side of "046080": "046080"-"046089" first, sharing its label with
                    // "046520"-"046599".
                    if (str.compareTo("046089") <= 0) {
                        return "\u5c0f\u7530\u539f";
                    }
                    if (str.compareTo("053400") < 0) {
                        if (str.compareTo("047951") < 0) {
                            if (str.compareTo("047100") < 0) {
                                if (str.compareTo("046800") < 0) {
                                    if (str.compareTo("046400") < 0) {
                                        if (str.compareTo("046320") < 0) {
                                            if (str.compareTo("046200") >= 0 && str.compareTo("046299") <= 0) {
                                                return "\u539a\u6728";
                                            }
                                        } else if (str.compareTo("046399") <= 0) {
                                            return "\u5e73\u585a";
                                        }
                                    } else {
                                        // Right side of "046400": "046400"-"046419" share their
                                        // label with "046200"-"046299".
                                        if (str.compareTo("046419") <= 0) {
                                            return "\u539a\u6728";
                                        }
                                        if (str.compareTo("046620") < 0) {
                                            if (str.compareTo("046520") >= 0 && str.compareTo("046599") <= 0) {
                                                return "\u5c0f\u7530\u539f";
                                            }
                                        } else if (str.compareTo("046799") <= 0) {
                                            return "\u85e4\u6ca2";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("046899") <= 0) {
                                        return "\u6a2a\u9808\u8cc0";
                                    }
                                    if (str.compareTo("047060") < 0) {
                                        if (str.compareTo("047020") < 0) {
                                            // Keys "047000"-"047017" match; "047018" and "047019"
                                            // fail both this bound and the next range's lower
                                            // bound.
                                            if (str.compareTo("047000") >= 0 && str.compareTo("047017") <= 0) {
                                                return "\u9d28\u5ddd";
                                            }
                                        } else if (str.compareTo("047059") <= 0) {
                                            return "\u9928\u5c71";
                                        }
                                    } else {
                                        if (str.compareTo("047089") <= 0) {
                                            return "\u5927\u539f";
                                        }
                                        if (str.compareTo("047090") >= 0 && str.compareTo("047099") <= 0) {
                                            // "047090"-"047099" share their label with
                                            // "047000"-"047017".
                                            return "\u9d28\u5ddd";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("047199") <= 0) {
                                    return "\u67cf";
                                }
                                if (str.compareTo("047700") < 0) {
                                    if (str.compareTo("047520") < 0) {
                                        if (str.compareTo("047400") < 0) {
                                            if (str.compareTo("047300") >= 0 && str.compareTo("047399") <= 0) {
                                                return "\u5e02\u5ddd";
                                            }
                                        } else if (str.compareTo("047499") <= 0) {
                                            return "\u8239\u6a4b";
                                        }
                                    } else {
                                        if (str.compareTo("047549") <= 0) {
                                            return "\u8302\u539f";
                                        }
                                        if (str.compareTo("047620") < 0) {
                                            if (str.compareTo("047550") >= 0 && str.compareTo("047589") <= 0) {
                                                return "\u6771\u91d1";
                                            }
                                        } else if (str.compareTo("047699") <= 0) {
                                            return "\u6210\u7530";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("047729") <= 0) {
                                        return "\u5e02\u5ddd";
                                    }
                                    if (str.compareTo("047920") < 0) {
                                        if (str.compareTo("047850") < 0) {
                                            if (str.compareTo("047750") >= 0 && str.compareTo("047779") <= 0) {
                                                return "\u8239\u6a4b";
                                            }
                                        } else if (str.compareTo("047889") <= 0) {
                                            return "\u4f50\u539f";
                                        }
                                    } else {
                                        if (str.compareTo("047949") <= 0) {
                                            return "\u929a\u5b50";
                                        }
                                        // Single-key range: only "047950" passes;
                                        // "047951"-"047954" then go to the other pivot.
                                        if (str.compareTo("047950") >= 0 && str.compareTo("047950") <= 0) {
                                            return "\u516b\u65e5\u5e02\u5834";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "047951": "047951"-"047954" first. Around here two
                            // labels alternate almost key by key, so small pivots such as "047956"
                            // and "047957" are needed.
                            if (str.compareTo("047954") <= 0) {
                                return "\u929a\u5b50";
                            }
                            if (str.compareTo("049200") < 0) {
                                if (str.compareTo("048020") < 0) {
                                    if (str.compareTo("047957") < 0) {
                                        if (str.compareTo("047956") < 0) {
                                            // Only "047955" passes, returning the label of
                                            // "047950".
                                            if (str.compareTo("047955") >= 0 && str.compareTo("047955") <= 0) {
                                                return "\u516b\u65e5\u5e02\u5834";
                                            }
                                        } else if (str.compareTo("047956") <= 0) {
                                            // Reached only when the key is at least "047956" and
                                            // below "047957", so this returns for "047956" alone.
                                            return "\u929a\u5b50";
                                        }
                                    } else {
                                        // Right side of "047957": "047957" alone, then
                                        // "047958"-"047959" with the other label, then
                                        // "047960"-"047989" back to this one.
                                        if (str.compareTo("047957") <= 0) {
                                            return "\u516b\u65e5\u5e02\u5834";
                                        }
                                        if (str.compareTo("047960") < 0) {
                                            if (str.compareTo("047958") >= 0 && str.compareTo("047959") <= 0) {
                                                return "\u929a\u5b50";
                                            }
                                        } else if (str.compareTo("047989") <= 0) {
                                            return "\u516b\u65e5\u5e02\u5834";
                                        }
                                    }
                                } else {
                                    // Right side of "048020": "048020"-"048099" first;
                                    // "047990"-"048019" are unassigned.
                                    if (str.compareTo("048099") <= 0) {
                                        return "\u4e45\u559c";
                                    }
                                    if (str.compareTo("048600") < 0) {
                                        if (str.compareTo("048500") < 0) {
                                            if (str.compareTo("048200") >= 0 && str.compareTo("048499") <= 0) {
                                                return "\u5ddd\u53e3";
                                            }
                                        } else if (str.compareTo("048599") <= 0) {
                                            return "\u718a\u8c37";
                                        }
                                    } else {
                                        if (str.compareTo("048899") <= 0) {
                                            return "\u6d66\u548c";
                                        }
                                        if (str.compareTo("048900") >= 0 && str.compareTo("048999") <= 0) {
                                            return "\u8349\u52a0";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "049200": "049200"-"049299" first.
                                if (str.compareTo("049299") <= 0) {
                                    return "\u5ddd\u8d8a";
                                }
                                if (str.compareTo("049962") < 0) {
                                    if (str.compareTo("049520") < 0) {
                                        if (str.compareTo("049420") < 0) {
                                            if (str.compareTo("049320") >= 0 && str.compareTo("049399") <= 0) {
                                                return "\u6771\u677e\u5c71";
                                            }
                                        } else if (str.compareTo("049499") <= 0) {
                                            return "\u79e9\u7236";
                                        }
                                    } else {
                                        if (str.compareTo("049599") <= 0) {
                                            return "\u672c\u5e84";
                                        }
                                        if (str.compareTo("049942") < 0) {
                                            if (str.compareTo("049922") >= 0 && str.compareTo("049929") <= 0) {
                                                return "\u4f0a\u8c46\u5927\u5cf6";
                                            }
                                        } else if (str.compareTo("049949") <= 0) {
                                            return "\u4e09\u5b85";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("049969") <= 0) {
                                        return "\u516b\u4e08\u5cf6";
                                    }
                                    if (str.compareTo("053120") < 0) {
                                        if (str.compareTo("052200") < 0) {
                                            // Under "052200" only "049982"-"049989" match;
                                            // "049970"-"049981" and "049990"-"052199" return null.
                                            if (str.compareTo("049982") >= 0 && str.compareTo("049989") <= 0) {
                                                return "\u5c0f\u7b20\u539f";
                                            }
                                        } else if (str.compareTo("052999") <= 0) {
                                            return "\u540d\u53e4\u5c4b";
                                        }
                                    } else {
                                        // Right side of "053120": "053120"-"053149" first;
                                        // "053150"-"053219" fall through.
                                        if (str.compareTo("053149") <= 0) {
                                            return "\u7530\u539f";
                                        }
                                        if (str.compareTo("053220") >= 0 && str.compareTo("053399") <= 0) {
                                            return "\u8c4a\u6a4b";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of "053400": "053400"-"053599" first; this label also covers
                        // "053920"-"053959" and several short runs up to "053989".
                        if (str.compareTo("053599") <= 0) {
                            return "\u6d5c\u677e";
                        }
                        if (str.compareTo("055200") < 0) {
                            if (str.compareTo("053978") < 0) {
                                if (str.compareTo("053960") < 0) {
                                    if (str.compareTo("053720") < 0) {
                                        if (str.compareTo("053660") < 0) {
                                            if (str.compareTo("053620") >= 0 && str.compareTo("053639") <= 0) {
                                                return "\u65b0\u57ce";
                                            }
                                        } else if (str.compareTo("053689") <= 0) {
                                            return "\u8a2d\u697d";
                                        }
                                    } else {
                                        if (str.compareTo("053799") <= 0) {
                                            return "\u639b\u5ddd";
                                        }
                                        if (str.compareTo("053920") < 0) {
                                            if (str.compareTo("053820") >= 0 && str.compareTo("053899") <= 0) {
                                                return "\u78d0\u7530";
                                            }
                                        } else if (str.compareTo("053959") <= 0) {
                                            return "\u6d5c\u677e";
                                        }
                                    }
                                } else {
                                    // Right side of "053960": keys "053960"-"053963" return here.
                                    // Two labels then alternate: "053964"-"053973" the other,
                                    // "053974" this one, "053975"-"053976" the other, "053977"
                                    // this one.
                                    if (str.compareTo("053963") <= 0) {
                                        return "\u5929\u7adc";
                                    }
                                    if (str.compareTo("053975") < 0) {
                                        if (str.compareTo("053974") < 0) {
                                            if (str.compareTo("053964") >= 0 && str.compareTo("053973") <= 0) {
                                                return "\u6d5c\u677e";
                                            }
                                        } else if (str.compareTo("053974") <= 0) {
                                            return "\u5929\u7adc";
                                        }
                                    } else {
                                        if (str.compareTo("053976") <= 0) {
                                            return "\u6d5c\u677e";
                                        }
                                        // Only "053977" passes; the key is below "053978" here, so
                                        // the upper bound only confirms it.
                                        if (str.compareTo("053977") >= 0 && str.compareTo("053977") <= 0) {
                                            return "\u5929\u7adc";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "053978": "053978"-"053989" first, then
                                // "053990"-"053999" with the other label.
                                if (str.compareTo("053989") <= 0) {
                                    return "\u6d5c\u677e";
                                }
                                if (str.compareTo("054720") < 0) {
                                    if (str.compareTo("054420") < 0) {
                                        if (str.compareTo("054200") < 0) {
                                            if (str.compareTo("053990") >= 0 && str.compareTo("053999") <= 0) {
                                                return "\u5929\u7adc";
                                            }
                                        } else if (str.compareTo("054399") <= 0) {
                                            // "054200"-"054399" share their label with
                                            // "054600"-"054699" and "054900"-"054909";
                                            // "054000"-"054199" match nothing.
                                            return "\u9759\u5ca1";
                                        }
                                    } else {
                                        if (str.compareTo("054499") <= 0) {
                                            return "\u5bcc\u58eb\u5bae";
                                        }
                                        if (str.compareTo("054600") < 0) {
                                            if (str.compareTo("054520") >= 0 && str.compareTo("054599") <= 0) {
                                                return "\u5bcc\u58eb";
                                            }
                                        } else if (str.compareTo("054699") <= 0) {
                                            return "\u9759\u5ca1";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("054799") <= 0) {
                                        return "\u5cf6\u7530";
                                    }
                                    if (str.compareTo("055020") < 0) {
                                        if (str.compareTo("054900") < 0) {
                                            if (str.compareTo("054820") >= 0 && str.compareTo("054899") <= 0) {
                                                return "\u699b\u539f";
                                            }
                                        } else if (str.compareTo("054909") <= 0) {
                                            return "\u9759\u5ca1";
                                        }
                                    } else {
                                        if (str.compareTo("055099") <= 0) {
                                            return "\u5fa1\u6bbf\u5834";
                                        }
                                        if (str.compareTo("055120") >= 0 && str.compareTo("055199") <= 0) {
                                            return "\u97ee\u5d0e";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "055200": "055200"-"055299" first.
                            if (str.compareTo("055299") <= 0) {
                                return "\u7532\u5e9c";
                            }
                            if (str.compareTo("056220") < 0) {
                                if (str.compareTo("055720") < 0) {
                                    if (str.compareTo("055520") < 0) {
                                        if (str.compareTo("055420") < 0) {
                                            if (str.compareTo("055320") >= 0 && str.compareTo("055399") <= 0) {
                                                return "\u5c71\u68a8";
                                            }
                                        } else if (str.compareTo("055499") <= 0) {
                                            return "\u5927\u6708";
                                        }
                                    } else {
                                        if (str.compareTo("055599") <= 0) {
                                            return "\u5409\u7530";
                                        }
                                        if (str.compareTo("055660") < 0) {
                                            if (str.compareTo("055620") >= 0 && str.compareTo("055659") <= 0) {
                                                // Keys "055620"-"055659" match; "055600"-"055619"
                                                // fail both this range and the one above.
                                                return "\u9c0d\u6ca2\u9752\u67f3";
                                            }
                                        } else if (str.compareTo("055669") <= 0) {
                                            return "\u8eab\u5ef6";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("055799") <= 0) {
                                        return "\u4f0a\u6771";
                                    }
                                    if (str.compareTo("055900") < 0) {
                                        if (str.compareTo("055870") < 0) {
                                            if (str.compareTo("055820") >= 0 && str.compareTo("055869") <= 0) {
                                                return "\u4e0b\u7530";
                                            }
                                        } else if (str.compareTo("055899") <= 0) {
                                            return "\u4fee\u5584\u5bfa\u5927\u4ec1";
                                        }
                                    } else {
                                        if (str.compareTo("055999") <= 0) {
                                            return "\u6cbc\u6d25";
                                        }
                                        if (str.compareTo("056120") >= 0 && str.compareTo("056199") <= 0) {
                                            return "\u702c\u6238";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "056220": "056220"-"056299" first;
                                // "056200"-"056219" fall through.
                                if (str.compareTo("056299") <= 0) {
                                    return "\u5c3e\u5f35\u6a2a\u9808\u8cc0";
                                }
                                if (str.compareTo("056720") < 0) {
                                    if (str.compareTo("056520") < 0) {
                                        if (str.compareTo("056420") < 0) {
                                            if (str.compareTo("056320") >= 0 && str.compareTo("056399") <= 0) {
                                                return "\u897f\u5c3e";
                                            }
                                        } else if (str.compareTo("056499") <= 0) {
                                            return "\u5ca1\u5d0e";
                                        }
                                    } else {
                                        if (str.compareTo("056599") <= 0) {
                                            return "\u8c4a\u7530";
                                        }
                                        if (str.compareTo("056620") >= 0 && str.compareTo("056699") <= 0) {
                                            return "\u5208\u8c37";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("056799") <= 0) {
                                        return "\u6d25\u5cf6";
                                    }
                                    if (str.compareTo("057220") < 0) {
                                        if (str.compareTo("056920") < 0) {
                                            if (str.compareTo("056820") >= 0 && str.compareTo("056899") <= 0) {
                                                return "\u6625\u65e5\u4e95";
                                            }
                                        } else if (str.compareTo("056999") <= 0) {
                                            return "\u534a\u7530";
                                        }
                                    } else {
                                        if (str.compareTo("057299") <= 0) {
                                            return "\u591a\u6cbb\u898b";
                                        }
                                        // "057320"-"057359" is the last range below "057360";
                                        // "057300"-"057319" match nothing.
                                        if (str.compareTo("057320") >= 0 && str.compareTo("057359") <= 0) {
                                            return "\u6075\u90a3";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Right side of the root: "057360"-"057389" first. Keys above "057389" split at
            // "085670".
            if (str.compareTo("057389") <= 0) {
                return "\u4e2d\u6d25\u5ddd";
            }
            // Pivot "085670" splits the upper half; its right side opens with "085670"-"085689".
            if (str.compareTo("085670") < 0) {
                if (str.compareTo("077960") < 0) {
                    if (str.compareTo("073560") < 0) {
                        if (str.compareTo("059820") < 0) {
                            if (str.compareTo("058420") < 0) {
                                if (str.compareTo("057692") < 0) {
                                    if (str.compareTo("057520") < 0) {
                                        if (str.compareTo("057470") < 0) {
                                            if (str.compareTo("057420") >= 0 && str.compareTo("057469") <= 0) {
                                                // Checks "057420"-"057469"; "057390"-"057419" fail
                                                // it and return null.
                                                return "\u7f8e\u6fc3\u52a0\u8302";
                                            }
                                        } else if (str.compareTo("057489") <= 0) {
                                            return "\u7f8e\u6fc3\u767d\u5ddd";
                                        }
                                    } else {
                                        if (str.compareTo("057559") <= 0) {
                                            return "\u95a2";
                                        }
                                        if (str.compareTo("057620") < 0) {
                                            if (str.compareTo("057560") >= 0 && str.compareTo("057589") <= 0) {
                                                return "\u90e1\u4e0a\u516b\u5e61";
                                            }
                                        } else if (str.compareTo("057689") <= 0) {
                                            return "\u4e0b\u5442";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("057699") <= 0) {
                                        return "\u8358\u5ddd";
                                    }
                                    if (str.compareTo("058120") < 0) {
                                        if (str.compareTo("057870") < 0) {
                                            if (str.compareTo("057720") >= 0 && str.compareTo("057799") <= 0) {
                                                return "\u9ad8\u5c71";
                                            }
                                        } else if (str.compareTo("057889") <= 0) {
                                            return "\u795e\u5ca1";
                                        }
                                    } else {
                                        if (str.compareTo("058199") <= 0) {
                                            return "\u9ad8\u5bcc";
                                        }
                                        if (str.compareTo("058200") >= 0 && str.compareTo("058399") <= 0) {
                                            // Right side of "058200": the key is below "058420",
                                            // so "058200"-"058399" return here; "058400"-"058419"
                                            // fall through.
                                            return "\u5c90\u961c";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("058499") <= 0) {
                                    return "\u5927\u57a3";
                                }
                                if (str.compareTo("059520") < 0) {
                                    if (str.compareTo("059177") < 0) {
                                        if (str.compareTo("058620") < 0) {
                                            if (str.compareTo("058520") >= 0 && str.compareTo("058599") <= 0) {
                                                return "\u63d6\u6590\u5ddd";
                                            }
                                        } else if (str.compareTo("058799") <= 0) {
                                            return "\u4e00\u5bae";
                                        }
                                    } else {
                                        if (str.compareTo("059299") <= 0) {
                                            // Right side of "059177": "059177"-"059299" share
                                            // their label with "059990"-"059999".
                                            return "\u6d25";
                                        }
                                        if (str.compareTo("059420") < 0) {
                                            if (str.compareTo("059310") >= 0 && str.compareTo("059399") <= 0) {
                                                return "\u56db\u65e5\u5e02";
                                            }
                                        } else if (str.compareTo("059499") <= 0) {
                                            return "\u6851\u540d";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("059579") <= 0) {
                                        return "\u4e0a\u91ce";
                                    }
                                    if (str.compareTo("059720") < 0) {
                                        if (str.compareTo("059620") < 0) {
                                            if (str.compareTo("059580") >= 0 && str.compareTo("059599") <= 0) {
                                                return "\u4e80\u5c71";
                                            }
                                        } else if (str.compareTo("059679") <= 0) {
                                            return "\u4f0a\u52e2";
                                        }
                                    } else {
                                        if (str.compareTo("059749") <= 0) {
                                            return "\u5c3e\u9df2";
                                        }
                                        if (str.compareTo("059770") >= 0 && str.compareTo("059799") <= 0) {
                                            return "\u718a\u91ce";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "059820": "059820"-"059869" first.
                            if (str.compareTo("059869") <= 0) {
                                return "\u677e\u962a";
                            }
                            if (str.compareTo("072300") < 0) {
                                if (str.compareTo("070501") < 0) {
                                    if (str.compareTo("059940") < 0) {
                                        if (str.compareTo("059920") < 0) {
                                            if (str.compareTo("059870") >= 0 && str.compareTo("059889") <= 0) {
                                                return "\u4e09\u702c\u8c37";
                                            }
                                        } else if (str.compareTo("059939") <= 0) {
                                            return "\u9ce5\u7fbd";
                                        }
                                    } else {
                                        if (str.compareTo("059989") <= 0) {
                                            return "\u963f\u5150";
                                        }
                                        if (str.compareTo("064000") < 0) {
                                            if (str.compareTo("059990") >= 0 && str.compareTo("059999") <= 0) {
                                                return "\u6d25";
                                            }
                                        } else if (str.compareTo("067999") <= 0) {
                                            return "\u5927\u962a";
                                        }
                                    }
                                } else {
                                    // Right side of "070501": "070501"-"070669" first. The label
                                    // is shared with "070680"-"070699", "080100"-"080709" and
                                    // "090100"-"090999".
                                    if (str.compareTo("070669") <= 0) {
                                        return "\u643a\u5e2f\u96fb\u8a71";
                                    }
                                    if (str.compareTo("072120") < 0) {
                                        if (str.compareTo("070680") < 0) {
                                            // Single-key range: only "070675" passes;
                                            // "070670"-"070674" and "070676"-"070679" return null.
                                            if (str.compareTo("070675") >= 0 && str.compareTo("070675") <= 0) {
                                                return "\u30b1\u30a4\u30fb\u30aa\u30d7\u30c6\u30a3\u30b3\u30e0";
                                            }
                                        } else if (str.compareTo("070699") <= 0) {
                                            return "\u643a\u5e2f\u96fb\u8a71";
                                        }
                                    } else {
                                        if (str.compareTo("072199") <= 0) {
                                            return "\u5bcc\u7530\u6797";
                                        }
                                        // Keys "072200"-"072299" share their label with
                                        // "072310"-"072379".
                                        if (str.compareTo("072200") >= 0 && str.compareTo("072299") <= 0) {
                                            return "\u583a";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "072300": "072300"-"072309" share their label with
                                // "072380"-"072399" and "072800"-"072899".
                                if (str.compareTo("072309") <= 0) {
                                    return "\u5bdd\u5c4b\u5ddd";
                                }
                                if (str.compareTo("072700") < 0) {
                                    if (str.compareTo("072400") < 0) {
                                        if (str.compareTo("072380") < 0) {
                                            if (str.compareTo("072310") >= 0 && str.compareTo("072379") <= 0) {
                                                return "\u583a";
                                            }
                                        } else if (str.compareTo("072399") <= 0) {
                                            return "\u5bdd\u5c4b\u5ddd";
                                        }
                                    } else {
                                        if (str.compareTo("072499") <= 0) {
                                            return "\u5cb8\u548c\u7530\u8c9d\u585a";
                                        }
                                        if (str.compareTo("072600") < 0) {
                                            if (str.compareTo("072520") >= 0 && str.compareTo("072599") <= 0) {
                                                return "\u548c\u6cc9";
                                            }
                                        } else if (str.compareTo("072699") <= 0) {
                                            return "\u8328\u6728";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("072799") <= 0) {
                                        return "\u6c60\u7530";
                                    }
                                    if (str.compareTo("073400") < 0) {
                                        if (str.compareTo("072900") < 0) {
                                            if (str.compareTo("072800") >= 0 && str.compareTo("072899") <= 0) {
                                                return "\u5bdd\u5c4b\u5ddd";
                                            }
                                        } else if (str.compareTo("072999") <= 0) {
                                            return "\u516b\u5c3e";
                                        }
                                    } else {
                                        if (str.compareTo("073499") <= 0) {
                                            return "\u548c\u6b4c\u5c71";
                                        }
                                        if (str.compareTo("073520") >= 0 && str.compareTo("073559") <= 0) {
                                            return "\u65b0\u5bae";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of "073560": "073560"-"073579" first.
                        if (str.compareTo("073579") <= 0) {
                            return "\u4e32\u672c";
                        }
                        if (str.compareTo("076200") < 0) {
                            if (str.compareTo("074660") < 0) {
                                if (str.compareTo("074020") < 0) {
                                    if (str.compareTo("073720") < 0) {
                                        if (str.compareTo("073660") < 0) {
                                            if (str.compareTo("073620") >= 0 && str.compareTo("073659") <= 0) {
                                                return "\u548c\u6b4c\u5c71\u6a4b\u672c";
                                            }
                                        } else if (str.compareTo("073689") <= 0) {
                                            return "\u5ca9\u51fa";
                                        }
                                    } else {
                                        if (str.compareTo("073799") <= 0) {
                                            return "\u6e6f\u6d45";
                                        }
                                        if (str.compareTo("073920") < 0) {
                                            if (str.compareTo("073820") >= 0 && str.compareTo("073899") <= 0) {
                                                return "\u5fa1\u574a";
                                            }
                                        } else if (str.compareTo("073999") <= 0) {
                                            return "\u7530\u8fba";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("074039") <= 0) {
                                        return "\u4eca\u6d25";
                                    }
                                    if (str.compareTo("074580") < 0) {
                                        if (str.compareTo("074420") < 0) {
                                            if (str.compareTo("074220") >= 0 && str.compareTo("074399") <= 0) {
                                                // Checks "074220"-"074399"; "074040"-"074219" fail
                                                // it and return null.
                                                return "\u5948\u826f";
                                            }
                                        } else if (str.compareTo("074579") <= 0) {
                                            return "\u5927\u548c\u9ad8\u7530";
                                        }
                                    } else {
                                        if (str.compareTo("074599") <= 0) {
                                            return "\u5927\u548c\u699b\u539f";
                                        }
                                        if (str.compareTo("074630") >= 0 && str.compareTo("074659") <= 0) {
                                            return "\u5409\u91ce";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("074669") <= 0) {
                                    return "\u5341\u6d25\u5ddd";
                                }
                                if (str.compareTo("074920") < 0) {
                                    if (str.compareTo("074750") < 0) {
                                        if (str.compareTo("074720") < 0) {
                                            // Keys "074682"-"074689" match; "074670"-"074681" fail
                                            // this lower bound and the "074669" bound above.
                                            if (str.compareTo("074682") >= 0 && str.compareTo("074689") <= 0) {
                                                return "\u4e0a\u5317\u5c71";
                                            }
                                        } else if (str.compareTo("074749") <= 0) {
                                            return "\u4e94\u6761";
                                        }
                                    } else {
                                        if (str.compareTo("074769") <= 0) {
                                            return "\u4e0b\u5e02";
                                        }
                                        if (str.compareTo("074860") < 0) {
                                            if (str.compareTo("074820") >= 0 && str.compareTo("074859") <= 0) {
                                                return "\u516b\u65e5\u5e02";
                                            }
                                        } else if (str.compareTo("074889") <= 0) {
                                            return "\u6c34\u53e3";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("074949") <= 0) {
                                        return "\u5f66\u6839";
                                    }
                                    if (str.compareTo("076120") < 0) {
                                        if (str.compareTo("075200") < 0) {
                                            if (str.compareTo("074950") >= 0 && str.compareTo("074989") <= 0) {
                                                return "\u9577\u6d5c";
                                            }
                                        } else if (str.compareTo("075999") <= 0) {
                                            // The else-if covers "075200"-"075999"; the keys
                                            // "074990"-"075199" fail both it and
                                            // "074950"-"074989".
                                            return "\u4eac\u90fd";
                                        }
                                    } else {
                                        if (str.compareTo("076169") <= 0) {
                                            return "\u5c0f\u677e";
                                        }
                                        // Last range below "076200"; "076185"-"076199" fail it and
                                        // return null.
                                        if (str.compareTo("076170") >= 0 && str.compareTo("076184") <= 0) {
                                            return "\u52a0\u8cc0";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "076200": "076200"-"076299" first.
                            if (str.compareTo("076299") <= 0) {
                                return "\u91d1\u6ca2";
                            }
                            if (str.compareTo("077120") < 0) {
                                if (str.compareTo("076750") < 0) {
                                    if (str.compareTo("076520") < 0) {
                                        if (str.compareTo("076400") < 0) {
                                            if (str.compareTo("076320") >= 0 && str.compareTo("076399") <= 0) {
                                                return "\u798f\u91ce";
                                            }
                                        } else if (str.compareTo("076499") <= 0) {
                                            return "\u5bcc\u5c71";
                                        }
                                    } else {
                                        if (str.compareTo("076599") <= 0) {
                                            return "\u9b5a\u6d25";
                                        }
                                        if (str.compareTo("076720") < 0) {
                                            if (str.compareTo("076620") >= 0 && str.compareTo("076699") <= 0) {
                                                return "\u9ad8\u5ca1";
                                            }
                                        } else if (str.compareTo("076749") <= 0) {
                                            return "\u7fbd\u548b";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("076789") <= 0) {
                                        return "\u4e03\u5c3e";
                                    }
                                    if (str.compareTo("077020") < 0) {
                                        if (str.compareTo("076860") < 0) {
                                            if (str.compareTo("076820") >= 0 && str.compareTo("076859") <= 0) {
                                                return "\u8f2a\u5cf6";
                                            }
                                        } else if (str.compareTo("076889") <= 0) {
                                            return "\u80fd\u90fd";
                                        }
                                    } else {
                                        if (str.compareTo("077049") <= 0) {
                                            return "\u6566\u8cc0";
                                        }
                                        if (str.compareTo("077050") >= 0 && str.compareTo("077079") <= 0) {
                                            // Keys "077050"-"077079" match; "077080"-"077119" fall
                                            // through.
                                            return "\u5c0f\u6d5c";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "077120": "077120"-"077159" first.
                                if (str.compareTo("077159") <= 0) {
                                    return "\u4e80\u5ca1";
                                }
                                if (str.compareTo("077360") < 0) {
                                    if (str.compareTo("077260") < 0) {
                                        if (str.compareTo("077220") < 0) {
                                            if (str.compareTo("077160") >= 0 && str.compareTo("077189") <= 0) {
                                                return "\u5712\u90e8";
                                            }
                                        } else if (str.compareTo("077259") <= 0) {
                                            return "\u5bae\u6d25";
                                        }
                                    } else {
                                        if (str.compareTo("077289") <= 0) {
                                            return "\u5cf0\u5c71";
                                        }
                                        if (str.compareTo("077320") >= 0 && str.compareTo("077359") <= 0) {
                                            return "\u798f\u77e5\u5c71";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("077389") <= 0) {
                                        return "\u821e\u9db4";
                                    }
                                    if (str.compareTo("077620") < 0) {
                                        if (str.compareTo("077500") < 0) {
                                            if (str.compareTo("077420") >= 0 && str.compareTo("077499") <= 0) {
                                                return "\u5b87\u6cbb";
                                            }
                                        } else if (str.compareTo("077599") <= 0) {
                                            return "\u5927\u6d25";
                                        }
                                    } else {
                                        if (str.compareTo("077699") <= 0) {
                                            return "\u798f\u4e95";
                                        }
                                        if (str.compareTo("077820") >= 0 && str.compareTo("077899") <= 0) {
                                            return "\u6b66\u751f";
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Right side of "077960": "077960"-"077989" first.
                    if (str.compareTo("077989") <= 0) {
                        return "\u5927\u91ce";
                    }
                    if (str.compareTo("082990") < 0) {
                        if (str.compareTo("080100") < 0) {
                            if (str.compareTo("079520") < 0) {
                                if (str.compareTo("079200") < 0) {
                                    if (str.compareTo("079060") < 0) {
                                        if (str.compareTo("079020") < 0) {
                                            // Under "079020" only "078200"-"078999" match;
                                            // "077990"-"078199" and "079000"-"079019" return null.
                                            if (str.compareTo("078200") >= 0 && str.compareTo("078999") <= 0) {
                                                return "\u795e\u6238";
                                            }
                                        } else if (str.compareTo("079059") <= 0) {
                                            return "\u798f\u5d0e";
                                        }
                                    } else {
                                        if (str.compareTo("079089") <= 0) {
                                            return "\u64ad\u78e8\u5c71\u5d0e";
                                        }
                                        if (str.compareTo("079160") < 0) {
                                            if (str.compareTo("079120") >= 0 && str.compareTo("079159") <= 0) {
                                                return "\u76f8\u751f";
                                            }
                                        } else if (str.compareTo("079179") <= 0) {
                                            return "\u7adc\u91ce";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("079339") <= 0) {
                                        return "\u59eb\u8def";
                                    }
                                    if (str.compareTo("079490") < 0) {
                                        if (str.compareTo("079460") < 0) {
                                            if (str.compareTo("079400") >= 0 && str.compareTo("079459") <= 0) {
                                                return "\u52a0\u53e4\u5ddd";
                                            }
                                        } else if (str.compareTo("079489") <= 0) {
                                            return "\u4e09\u6728";
                                        }
                                    } else {
                                        // Keys "079400"-"079459" and "079490"-"079499" share a
                                        // label; "079460"-"079489" and "079500"-"079509" have
                                        // other ones.
                                        if (str.compareTo("079499") <= 0) {
                                            return "\u52a0\u53e4\u5ddd";
                                        }
                                        if (str.compareTo("079500") >= 0 && str.compareTo("079509") <= 0) {
                                            return "\u4e09\u7530";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("079549") <= 0) {
                                    return "\u897f\u8107";
                                }
                                if (str.compareTo("079660") < 0) {
                                    if (str.compareTo("079590") < 0) {
                                        if (str.compareTo("079570") < 0) {
                                            // "079550"-"079569" and "079590"-"079599" share their
                                            // label with "079500"-"079509"; "079510"-"079519"
                                            // match nothing.
                                            if (str.compareTo("079550") >= 0 && str.compareTo("079569") <= 0) {
                                                return "\u4e09\u7530";
                                            }
                                        } else if (str.compareTo("079589") <= 0) {
                                            return "\u4e39\u6ce2\u67cf\u539f";
                                        }
                                    } else {
                                        if (str.compareTo("079599") <= 0) {
                                            return "\u4e09\u7530";
                                        }
                                        if (str.compareTo("079620") < 0) {
                                            if (str.compareTo("079600") >= 0 && str.compareTo("079609") <= 0) {
                                                return "\u516b\u9e7f";
                                            }
                                        } else if (str.compareTo("079659") <= 0) {
                                            return "\u8c4a\u5ca1";
                                        }
                                    }
                                } else {
                                    // Right side of "079660": "079660"-"079679" share their label
                                    // with "079600"-"079609".
                                    if (str.compareTo("079679") <= 0) {
                                        return "\u516b\u9e7f";
                                    }
                                    if (str.compareTo("079920") < 0) {
                                        if (str.compareTo("079720") < 0) {
                                            if (str.compareTo("079680") >= 0 && str.compareTo("079699") <= 0) {
                                                return "\u6d5c\u5742";
                                            }
                                        } else if (str.compareTo("079899") <= 0) {
                                            return "\u897f\u5bae";
                                        }
                                    } else {
                                        if (str.compareTo("079959") <= 0) {
                                            return "\u6d32\u672c";
                                        }
                                        if (str.compareTo("079960") >= 0 && str.compareTo("079989") <= 0) {
                                            return "\u6d25\u540d";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "080100": "080100"-"080709" first, with the label of
                            // "070501"-"070669".
                            if (str.compareTo("080709") <= 0) {
                                return "\u643a\u5e2f\u96fb\u8a71";
                            }
                            if (str.compareTo("082640") < 0) {
                                if (str.compareTo("082440") < 0) {
                                    if (str.compareTo("082200") < 0) {
                                        if (str.compareTo("082070") < 0) {
                                            if (str.compareTo("082020") >= 0 && str.compareTo("082069") <= 0) {
                                                return "\u67f3\u4e95";
                                            }
                                        } else if (str.compareTo("082089") <= 0) {
                                            return "\u4e45\u8cc0";
                                        }
                                    } else {
                                        if (str.compareTo("082299") <= 0) {
                                            return "\u5e83\u5cf6";
                                        }
                                        if (str.compareTo("082400") < 0) {
                                            if (str.compareTo("082320") >= 0 && str.compareTo("082399") <= 0) {
                                                return "\u5449";
                                            }
                                        } else if (str.compareTo("082439") <= 0) {
                                            return "\u6771\u5e83\u5cf6";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("082469") <= 0) {
                                        return "\u4e09\u6b21";
                                    }
                                    if (str.compareTo("082500") < 0) {
                                        if (str.compareTo("082490") < 0) {
                                            if (str.compareTo("082470") >= 0 && str.compareTo("082489") <= 0) {
                                                return "\u5e84\u539f";
                                            }
                                        } else if (str.compareTo("082499") <= 0) {
                                            return "\u6771\u5e83\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("082599") <= 0) {
                                            return "\u5e83\u5cf6";
                                        }
                                        if (str.compareTo("082620") >= 0 && str.compareTo("082639") <= 0) {
                                            return "\u52a0\u8a08";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("082659") <= 0) {
                                    return "\u5b89\u82b8\u5409\u7530";
                                }
                                if (str.compareTo("082930") < 0) {
                                    if (str.compareTo("082800") < 0) {
                                        if (str.compareTo("082720") < 0) {
                                            if (str.compareTo("082660") >= 0 && str.compareTo("082689") <= 0) {
                                                return "\u5343\u4ee3\u7530";
                                            }
                                        } else if (str.compareTo("082799") <= 0) {
                                            return "\u5ca9\u56fd";
                                        }
                                    } else {
                                        // Right side of "082800": "082800"-"082909" first;
                                        // "082910"-"082919" fall through.
                                        if (str.compareTo("082909") <= 0) {
                                            return "\u5e83\u5cf6";
                                        }
                                        if (str.compareTo("082921") < 0) {
                                            // Only "082920" passes. From here up to "082999" two
                                            // labels alternate: "082921"-"082929" the other,
                                            // "082930"-"082940" this one, and so on.
                                            if (str.compareTo("082920") >= 0 && str.compareTo("082920") <= 0) {
                                                return "\u5eff\u65e5\u5e02";
                                            }
                                        } else if (str.compareTo("082929") <= 0) {
                                            return "\u5e83\u5cf6";
                                        }
                                    }
                                } else {
                                    // Right side of "082930": "082930"-"082940" first, then
                                    // "082941"-"082943" with the other label.
                                    if (str.compareTo("082940") <= 0) {
                                        return "\u5eff\u65e5\u5e02";
                                    }
                                    if (str.compareTo("082960") < 0) {
                                        if (str.compareTo("082944") < 0) {
                                            if (str.compareTo("082941") >= 0 && str.compareTo("082943") <= 0) {
                                                return "\u5e83\u5cf6";
                                            }
                                        } else if (str.compareTo("082959") <= 0) {
                                            return "\u5eff\u65e5\u5e02";
                                        }
                                    } else {
                                        // Keys "082960"-"082969" return the label of
                                        // "082800"-"082909"; "082970"-"082989" return this
                                        // subtree's other label.
                                        if (str.compareTo("082969") <= 0) {
                                            return "\u5e83\u5cf6";
                                        }
                                        if (str.compareTo("082970") >= 0 && str.compareTo("082989") <= 0) {
                                            return "\u5eff\u65e5\u5e02";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of "082990": "082990"-"082999" first, continuing the label of
                        // "082960"-"082969".
                        if (str.compareTo("082999") <= 0) {
                            return "\u5e83\u5cf6";
                        }
                        if (str.compareTo("084720") < 0) {
                            if (str.compareTo("083770") < 0) {
                                if (str.compareTo("083620") < 0) {
                                    if (str.compareTo("083420") < 0) {
                                        if (str.compareTo("083320") < 0) {
                                            if (str.compareTo("083220") >= 0 && str.compareTo("083299") <= 0) {
                                                return "\u4e0b\u95a2";
                                            }
                                        } else if (str.compareTo("083399") <= 0) {
                                            return "\u4e0b\u677e";
                                        }
                                    } else {
                                        if (str.compareTo("083499") <= 0) {
                                            return "\u5fb3\u5c71";
                                        }
                                        if (str.compareTo("083600") < 0) {
                                            if (str.compareTo("083520") >= 0 && str.compareTo("083599") <= 0) {
                                                return "\u9632\u5e9c";
                                            }
                                        } else if (str.compareTo("083609") <= 0) {
                                            return "\u5c0f\u90e1";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("083699") <= 0) {
                                        return "\u5b87\u90e8";
                                    }
                                    if (str.compareTo("083766") < 0) {
                                        if (str.compareTo("083750") < 0) {
                                            if (str.compareTo("083720") >= 0 && str.compareTo("083749") <= 0) {
                                                return "\u9577\u9580";
                                            }
                                        } else if (str.compareTo("083765") <= 0) {
                                            return "\u7f8e\u7962";
                                        }
                                    } else {
                                        // Right side of "083766": "083766"-"083768" share their
                                        // label with "083220"-"083299" and "083770"-"083789";
                                        // "083769" alone gets the label of "083750"-"083765".
                                        if (str.compareTo("083768") <= 0) {
                                            return "\u4e0b\u95a2";
                                        }
                                        if (str.compareTo("083769") >= 0 && str.compareTo("083769") <= 0) {
                                            return "\u7f8e\u7962";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "083770": "083770"-"083789" first.
                                if (str.compareTo("083789") <= 0) {
                                    return "\u4e0b\u95a2";
                                }
                                if (str.compareTo("083970") < 0) {
                                    if (str.compareTo("083900") < 0) {
                                        if (str.compareTo("083872") < 0) {
                                            // Under "083872" only "083820"-"083859" match;
                                            // "083860"-"083871" return null.
                                            if (str.compareTo("083820") >= 0 && str.compareTo("083859") <= 0) {
                                                return "\u8429";
                                            }
                                        } else if (str.compareTo("083889") <= 0) {
                                            return "\u7530\u4e07\u5ddd";
                                        }
                                    } else {
                                        // Right side of "083900": "083900"-"083909" share their
                                        // label with "083920"-"083969" and "083990"-"083999".
                                        if (str.compareTo("083909") <= 0) {
                                            return "\u5c71\u53e3";
                                        }
                                        if (str.compareTo("083920") < 0) {
                                            if (str.compareTo("083910") >= 0 && str.compareTo("083919") <= 0) {
                                                return "\u5c0f\u90e1";
                                            }
                                        } else if (str.compareTo("083969") <= 0) {
                                            return "\u5c71\u53e3";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("083989") <= 0) {
                                        return "\u5c0f\u90e1";
                                    }
                                    if (str.compareTo("084620") < 0) {
                                        if (str.compareTo("084520") < 0) {
                                            if (str.compareTo("083990") >= 0 && str.compareTo("083999") <= 0) {
                                                return "\u5c71\u53e3";
                                            }
                                        } else if (str.compareTo("084539") <= 0) {
                                            return "\u56e0\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("084649") <= 0) {
                                            return "\u7af9\u539f";
                                        }
                                        if (str.compareTo("084660") >= 0 && str.compareTo("084679") <= 0) {
                                            return "\u6728\u6c5f";
                                        }
                                    }
                                }
                            }
                        } else {
                            if (str.compareTo("084739") <= 0) {
                                return "\u7532\u5c71";
                            }
                            if (str.compareTo("085220") < 0) {
                                if (str.compareTo("084931") < 0) {
                                    if (str.compareTo("084820") < 0) {
                                        if (str.compareTo("084772") < 0) {
                                            if (str.compareTo("084740") >= 0 && str.compareTo("084769") <= 0) {
                                                return "\u5e9c\u4e2d";
                                            }
                                        } else if (str.compareTo("084799") <= 0) {
                                            return "\u6771\u57ce";
                                        }
                                    } else {
                                        // Right side of "084820": "084820"-"084909" first. Two
                                        // labels then alternate: "084910"-"084929" the other,
                                        // "084930" this one, "084931"-"084932" the other,
                                        // "084933"-"084939" this one, "084940"-"084999" the other.
                                        if (str.compareTo("084909") <= 0) {
                                            return "\u5c3e\u9053";
                                        }
                                        if (str.compareTo("084930") < 0) {
                                            if (str.compareTo("084910") >= 0 && str.compareTo("084929") <= 0) {
                                                return "\u798f\u5c71";
                                            }
                                        } else if (str.compareTo("084930") <= 0) {
                                            return "\u5c3e\u9053";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("084932") <= 0) {
                                        return "\u798f\u5c71";
                                    }
                                    if (str.compareTo("085122") < 0) {
                                        if (str.compareTo("084940") < 0) {
                                            if (str.compareTo("084933") >= 0 && str.compareTo("084939") <= 0) {
                                                return "\u5c3e\u9053";
                                            }
                                        } else if (str.compareTo("084999") <= 0) {
                                            return "\u798f\u5c71";
                                        }
                                    } else {
                                        if (str.compareTo("085129") <= 0) {
                                            return "\u897f\u90f7";
                                        }
                                        // Keys "085142"-"085149" match; "085000"-"085121",
                                        // "085130"-"085141" and "085150"-"085219" return null.
                                        if (str.compareTo("085142") >= 0 && str.compareTo("085149") <= 0) {
                                            return "\u6d77\u58eb";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "085220": "085220"-"085299" first.
                                if (str.compareTo("085299") <= 0) {
                                    return "\u677e\u6c5f";
                                }
                                if (str.compareTo("085480") < 0) {
                                    if (str.compareTo("085440") < 0) {
                                        if (str.compareTo("085420") < 0) {
                                            if (str.compareTo("085320") >= 0 && str.compareTo("085399") <= 0) {
                                                return "\u51fa\u96f2";
                                            }
                                        } else if (str.compareTo("085439") <= 0) {
                                            return "\u5b89\u6765";
                                        }
                                    } else {
                                        if (str.compareTo("085459") <= 0) {
                                            return "\u6728\u6b21";
                                        }
                                        if (str.compareTo("085460") >= 0 && str.compareTo("085479") <= 0) {
                                            return "\u639b\u5408";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("085499") <= 0) {
                                        return "\u77f3\u898b\u5927\u7530";
                                    }
                                    if (str.compareTo("085570") < 0) {
                                        if (str.compareTo("085550") < 0) {
                                            if (str.compareTo("085520") >= 0 && str.compareTo("085549") <= 0) {
                                                return "\u6d5c\u7530";
                                            }
                                        } else if (str.compareTo("085569") <= 0) {
                                            return "\u6c5f\u6d25";
                                        }
                                    } else {
                                        if (str.compareTo("085599") <= 0) {
                                            return "\u5ddd\u672c";
                                        }
                                        if (str.compareTo("085620") >= 0 && str.compareTo("085659") <= 0) {
                                            return "\u76ca\u7530";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Right side of "085670": "085670"-"085689" first.
                if (str.compareTo("085689") <= 0) {
                    return "\u6d25\u548c\u91ce";
                }
                // Pivot "094620" splits the keys from "085690" upward; its right side opens with
                // "094620"-"094699".
                if (str.compareTo("094620") < 0) {
                    if (str.compareTo("088090") < 0) {
                        // Pivot "086699" sits on a single key: the right side's first test accepts
                        // only "086699".
                        if (str.compareTo("086699") < 0) {
                            if (str.compareTo("086554") < 0) {
                                if (str.compareTo("086200") < 0) {
                                    if (str.compareTo("085870") < 0) {
                                        if (str.compareTo("085820") < 0) {
                                            if (str.compareTo("085720") >= 0 && str.compareTo("085799") <= 0) {
                                                return "\u9ce5\u53d6";
                                            }
                                        } else if (str.compareTo("085869") <= 0) {
                                            return "\u5009\u5409";
                                        }
                                    } else {
                                        if (str.compareTo("085889") <= 0) {
                                            return "\u90e1\u5bb6";
                                        }
                                        if (str.compareTo("085970") < 0) {
                                            if (str.compareTo("085920") >= 0 && str.compareTo("085969") <= 0) {
                                                return "\u7c73\u5b50";
                                            }
                                        } else if (str.compareTo("085989") <= 0) {
                                            return "\u6839\u96e8";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("086299") <= 0) {
                                        return "\u5ca1\u5c71";
                                    }
                                    if (str.compareTo("086540") < 0) {
                                        if (str.compareTo("086420") < 0) {
                                            if (str.compareTo("086320") >= 0 && str.compareTo("086389") <= 0) {
                                                return "\u7389\u91ce";
                                            }
                                        } else if (str.compareTo("086529") <= 0) {
                                            return "\u5009\u6577";
                                        }
                                    } else {
                                        // Right side of "086540": "086540"-"086551" first, then
                                        // "086552"-"086553" with another label; "086530"-"086539"
                                        // fall through.
                                        if (str.compareTo("086551") <= 0) {
                                            return "\u9d28\u65b9";
                                        }
                                        if (str.compareTo("086552") >= 0 && str.compareTo("086553") <= 0) {
                                            return "\u5009\u6577";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "086554": "086554"-"086559" first, continuing the
                                // label of "086540"-"086551".
                                if (str.compareTo("086559") <= 0) {
                                    return "\u9d28\u65b9";
                                }
                                if (str.compareTo("086660") < 0) {
                                    if (str.compareTo("086620") < 0) {
                                        if (str.compareTo("086600") < 0) {
                                            if (str.compareTo("086560") >= 0 && str.compareTo("086579") <= 0) {
                                                return "\u7b20\u5ca1";
                                            }
                                        } else if (str.compareTo("086609") <= 0) {
                                            return "\u5ca1\u5c71\u702c\u6238";
                                        }
                                    } else {
                                        if (str.compareTo("086629") <= 0) {
                                            return "\u9ad8\u6881";
                                        }
                                        if (str.compareTo("086640") < 0) {
                                            if (str.compareTo("086630") >= 0 && str.compareTo("086639") <= 0) {
                                                return "\u7dcf\u793e";
                                            }
                                        } else if (str.compareTo("086659") <= 0) {
                                            return "\u9ad8\u6881";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("086689") <= 0) {
                                        return "\u4e95\u539f";
                                    }
                                    if (str.compareTo("086692") < 0) {
                                        if (str.compareTo("086691") < 0) {
                                            // Only "086690" passes. Three labels alternate around
                                            // here: "086690" one, "086691" another,
                                            // "086692"-"086696" the first again, "086697"-"086698"
                                            // the second, "086699" the first.
                                            if (str.compareTo("086690") >= 0 && str.compareTo("086690") <= 0) {
                                                return "\u7dcf\u793e";
                                            }
                                        } else if (str.compareTo("086691") <= 0) {
                                            return "\u5009\u6577";
                                        }
                                    } else {
                                        if (str.compareTo("086696") <= 0) {
                                            return "\u7dcf\u793e";
                                        }
                                        if (str.compareTo("086697") >= 0 && str.compareTo("086698") <= 0) {
                                            return "\u5009\u6577";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "086699": the key is at least "086699" and this bound
                            // is "086699", so only that key returns here.
                            if (str.compareTo("086699") <= 0) {
                                return "\u7dcf\u793e";
                            }
                            if (str.compareTo("086960") < 0) {
                                if (str.compareTo("086870") < 0) {
                                    if (str.compareTo("086770") < 0) {
                                        if (str.compareTo("086740") < 0) {
                                            if (str.compareTo("086720") >= 0 && str.compareTo("086739") <= 0) {
                                                return "\u798f\u6e21";
                                            }
                                        } else if (str.compareTo("086769") <= 0) {
                                            return "\u4e45\u4e16";
                                        }
                                    } else {
                                        if (str.compareTo("086799") <= 0) {
                                            return "\u65b0\u898b";
                                        }
                                        if (str.compareTo("086820") < 0) {
                                            if (str.compareTo("086800") >= 0 && str.compareTo("086809") <= 0) {
                                                // Keys "086800"-"086809" share their label with
                                                // "086200"-"086299", "086890"-"086909" and
                                                // "086940"-"086949".
                                                return "\u5ca1\u5c71";
                                            }
                                        } else if (str.compareTo("086869") <= 0) {
                                            return "\u6d25\u5c71";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("086889") <= 0) {
                                        return "\u7f8e\u4f5c";
                                    }
                                    if (str.compareTo("086940") < 0) {
                                        if (str.compareTo("086920") < 0) {
                                            if (str.compareTo("086890") >= 0 && str.compareTo("086909") <= 0) {
                                                return "\u5ca1\u5c71";
                                            }
                                        } else if (str.compareTo("086934") <= 0) {
                                            return "\u9091\u4e45";
                                        }
                                    } else {
                                        if (str.compareTo("086949") <= 0) {
                                            return "\u5ca1\u5c71";
                                        }
                                        if (str.compareTo("086950") >= 0 && str.compareTo("086959") <= 0) {
                                            return "\u5ca1\u5c71\u702c\u6238";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "086960": "086960"-"086993" first, then
                                // "086994"-"086999" with another label.
                                if (str.compareTo("086993") <= 0) {
                                    return "\u5099\u524d";
                                }
                                if (str.compareTo("087960") < 0) {
                                    if (str.compareTo("087720") < 0) {
                                        if (str.compareTo("087520") < 0) {
                                            if (str.compareTo("086994") >= 0 && str.compareTo("086999") <= 0) {
                                                return "\u5ca1\u5c71\u702c\u6238";
                                            }
                                        } else if (str.compareTo("087599") <= 0) {
                                            return "\u89b3\u97f3\u5bfa";
                                        }
                                    } else {
                                        if (str.compareTo("087799") <= 0) {
                                            return "\u4e38\u4e80";
                                        }
                                        if (str.compareTo("087920") < 0) {
                                            if (str.compareTo("087800") >= 0 && str.compareTo("087899") <= 0) {
                                                return "\u9ad8\u677e";
                                            }
                                        } else if (str.compareTo("087959") <= 0) {
                                            return "\u4e09\u672c\u677e";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("087989") <= 0) {
                                        return "\u571f\u5e84";
                                    }
                                    if (str.compareTo("088060") < 0) {
                                        if (str.compareTo("088030") < 0) {
                                            // Keys "088020"-"088029" share their label with
                                            // "088090"-"088094".
                                            if (str.compareTo("088020") >= 0 && str.compareTo("088029") <= 0) {
                                                return "\u7aaa\u5ddd";
                                            }
                                        } else if (str.compareTo("088059") <= 0) {
                                            return "\u571f\u4f50\u4e2d\u6751";
                                        }
                                    } else {
                                        if (str.compareTo("088079") <= 0) {
                                            return "\u5bbf\u6bdb";
                                        }
                                        if (str.compareTo("088080") >= 0 && str.compareTo("088089") <= 0) {
                                            return "\u571f\u4f50\u6e05\u6c34";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of "088090": "088090"-"088094" first; "088095"-"088099"
                        // follow with the label of "088080"-"088089".
                        if (str.compareTo("088094") <= 0) {
                            return "\u7aaa\u5ddd";
                        }
                        if (str.compareTo("089520") < 0) {
                            if (str.compareTo("088730") < 0) {
                                if (str.compareTo("088450") < 0) {
                                    if (str.compareTo("088350") < 0) {
                                        if (str.compareTo("088320") < 0) {
                                            // Only "088095"-"088099" match below "088320";
                                            // "088100"-"088319" return null.
                                            if (str.compareTo("088095") >= 0 && str.compareTo("088099") <= 0) {
                                                return "\u571f\u4f50\u6e05\u6c34";
                                            }
                                        } else if (str.compareTo("088349") <= 0) {
                                            return "\u9d28\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("088369") <= 0) {
                                            return "\u8107\u753a";
                                        }
                                        if (str.compareTo("088420") < 0) {
                                            if (str.compareTo("088370") >= 0 && str.compareTo("088389") <= 0) {
                                                return "\u963f\u6ce2\u6c60\u7530";
                                            }
                                        } else if (str.compareTo("088449") <= 0) {
                                            return "\u963f\u5357";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("088469") <= 0) {
                                        return "\u4e39\u751f\u8c37";
                                    }
                                    if (str.compareTo("088600") < 0) {
                                        if (str.compareTo("088530") < 0) {
                                            if (str.compareTo("088470") >= 0 && str.compareTo("088489") <= 0) {
                                                return "\u725f\u5c90";
                                            }
                                        } else if (str.compareTo("088549") <= 0) {
                                            return "\u5c0f\u677e\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("088699") <= 0) {
                                            return "\u5fb3\u5cf6";
                                        }
                                        if (str.compareTo("088720") >= 0 && str.compareTo("088729") <= 0) {
                                            return "\u5ba4\u6238";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "088730": "088730"-"088749" first.
                                if (str.compareTo("088749") <= 0) {
                                    return "\u5b89\u82b8";
                                }
                                if (str.compareTo("088940") < 0) {
                                    if (str.compareTo("088790") < 0) {
                                        if (str.compareTo("088770") < 0) {
                                            if (str.compareTo("088750") >= 0 && str.compareTo("088769") <= 0) {
                                                return "\u571f\u4f50\u5c71\u7530";
                                            }
                                        } else if (str.compareTo("088789") <= 0) {
                                            return "\u5dba\u5317";
                                        }
                                    } else {
                                        if (str.compareTo("088799") <= 0) {
                                            return "\u5ba4\u6238";
                                        }
                                        if (str.compareTo("088920") < 0) {
                                            if (str.compareTo("088800") >= 0 && str.compareTo("088899") <= 0) {
                                                return "\u9ad8\u77e5";
                                            }
                                        } else if (str.compareTo("088939") <= 0) {
                                            return "\u4f50\u5ddd";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("088969") <= 0) {
                                        return "\u9808\u5d0e";
                                    }
                                    if (str.compareTo("089420") < 0) {
                                        if (str.compareTo("089320") < 0) {
                                            if (str.compareTo("089220") >= 0 && str.compareTo("089299") <= 0) {
                                                return "\u4e45\u4e07";
                                            }
                                        } else if (str.compareTo("089399") <= 0) {
                                            return "\u5927\u6d32";
                                        }
                                    } else {
                                        if (str.compareTo("089459") <= 0) {
                                            return "\u516b\u5e61\u6d5c";
                                        }
                                        if (str.compareTo("089460") >= 0 && str.compareTo("089499") <= 0) {
                                            return "\u5b87\u548c";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "089520": "089520"-"089569" first.
                            if (str.compareTo("089569") <= 0) {
                                return "\u5b87\u548c\u5cf6";
                            }
                            if (str.compareTo("092200") < 0) {
                                if (str.compareTo("089900") < 0) {
                                    if (str.compareTo("089720") < 0) {
                                        if (str.compareTo("089620") < 0) {
                                            if (str.compareTo("089570") >= 0 && str.compareTo("089589") <= 0) {
                                                return "\u5fa1\u8358";
                                            }
                                        } else if (str.compareTo("089699") <= 0) {
                                            return "\u4f0a\u4e88\u4e09\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("089769") <= 0) {
                                            return "\u65b0\u5c45\u6d5c";
                                        }
                                        if (str.compareTo("089820") < 0) {
                                            if (str.compareTo("089770") >= 0 && str.compareTo("089789") <= 0) {
                                                return "\u4f2f\u65b9";
                                            }
                                        } else if (str.compareTo("089899") <= 0) {
                                            return "\u4eca\u6cbb";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("089999") <= 0) {
                                        return "\u677e\u5c71";
                                    }
                                    if (str.compareTo("092050") < 0) {
                                        if (str.compareTo("092040") < 0) {
                                            // Under "092040" only "090100"-"090999" match;
                                            // "090000"-"090099" and "091000"-"092039" return null.
                                            if (str.compareTo("090100") >= 0 && str.compareTo("090999") <= 0) {
                                                return "\u643a\u5e2f\u96fb\u8a71";
                                            }
                                        } else if (str.compareTo("092049") <= 0) {
                                            return "\u90f7\u30ce\u6d66";
                                        }
                                    } else {
                                        if (str.compareTo("092059") <= 0) {
                                            return "\u53b3\u539f";
                                        }
                                        if (str.compareTo("092080") >= 0 && str.compareTo("092089") <= 0) {
                                            return "\u5bfe\u99ac\u4f50\u8cc0";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "092200": "092200"-"092319" first, sharing its
                                // label with "092340"-"092999".
                                if (str.compareTo("092319") <= 0) {
                                    return "\u798f\u5ca1";
                                }
                                if (str.compareTo("094020") < 0) {
                                    if (str.compareTo("093020") < 0) {
                                        if (str.compareTo("092340") < 0) {
                                            if (str.compareTo("092320") >= 0 && str.compareTo("092339") <= 0) {
                                                return "\u524d\u539f";
                                            }
                                        } else if (str.compareTo("092999") <= 0) {
                                            // The else-if covers "092340"-"092999";
                                            // "093000"-"093019" fail it and, below "093020", meet
                                            // no other test.
                                            return "\u798f\u5ca1";
                                        }
                                    } else {
                                        if (str.compareTo("093059") <= 0) {
                                            return "\u884c\u6a4b";
                                        }
                                        // Keys "093200"-"093999" match; "093060"-"093199" fail it
                                        // and return null.
                                        if (str.compareTo("093200") >= 0 && str.compareTo("093999") <= 0) {
                                            return "\u5317\u4e5d\u5dde";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("094099") <= 0) {
                                        return "\u5b97\u50cf";
                                    }
                                    if (str.compareTo("094370") < 0) {
                                        if (str.compareTo("094320") < 0) {
                                            if (str.compareTo("094220") >= 0 && str.compareTo("094299") <= 0) {
                                                return "\u4e45\u7559\u7c73";
                                            }
                                        } else if (str.compareTo("094359") <= 0) {
                                            return "\u516b\u5973";
                                        }
                                    } else {
                                        if (str.compareTo("094389") <= 0) {
                                            return "\u7530\u4e3b\u4e38";
                                        }
                                        if (str.compareTo("094420") >= 0 && str.compareTo("094499") <= 0) {
                                            return "\u702c\u9ad8";
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Right side of "094620": "094620"-"094699" first.
                    if (str.compareTo("094699") <= 0) {
                        return "\u7518\u6728";
                    }
                    if (str.compareTo("098030") < 0) {
                        if (str.compareTo("096660") < 0) {
                            if (str.compareTo("095720") < 0) {
                                if (str.compareTo("095420") < 0) {
                                    if (str.compareTo("094920") < 0) {
                                        if (str.compareTo("094820") < 0) {
                                            if (str.compareTo("094720") >= 0 && str.compareTo("094799") <= 0) {
                                                return "\u7530\u5ddd";
                                            }
                                        } else if (str.compareTo("094899") <= 0) {
                                            return "\u98ef\u585a";
                                        }
                                    } else {
                                        if (str.compareTo("094969") <= 0) {
                                            return "\u76f4\u65b9";
                                        }
                                        if (str.compareTo("095220") < 0) {
                                            if (str.compareTo("095020") >= 0 && str.compareTo("095099") <= 0) {
                                                return "\u5e73\u6238";
                                            }
                                        } else if (str.compareTo("095299") <= 0) {
                                            return "\u4f50\u8cc0";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("095449") <= 0) {
                                        // Right side of "095420": "095420"-"095449" first;
                                        // "095450"-"095459" fall through.
                                        return "\u6b66\u96c4";
                                    }
                                    if (str.compareTo("095550") < 0) {
                                        if (str.compareTo("095520") < 0) {
                                            if (str.compareTo("095460") >= 0 && str.compareTo("095479") <= 0) {
                                                return "\u9e7f\u5cf6";
                                            }
                                        } else if (str.compareTo("095549") <= 0) {
                                            return "\u4f0a\u4e07\u91cc";
                                        }
                                    } else {
                                        if (str.compareTo("095589") <= 0) {
                                            return "\u5510\u6d25";
                                        }
                                        if (str.compareTo("095620") >= 0 && str.compareTo("095699") <= 0) {
                                            return "\u4f50\u4e16\u4fdd";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("095759") <= 0) {
                                    return "\u8aeb\u65e9";
                                }
                                if (str.compareTo("095990") < 0) {
                                    if (str.compareTo("095920") < 0) {
                                        if (str.compareTo("095800") < 0) {
                                            if (str.compareTo("095760") >= 0 && str.compareTo("095789") <= 0) {
                                                return "\u5cf6\u539f";
                                            }
                                        } else if (str.compareTo("095899") <= 0) {
                                            return "\u9577\u5d0e";
                                        }
                                    } else {
                                        if (str.compareTo("095939") <= 0) {
                                            return "\u5927\u702c\u6238";
                                        }
                                        if (str.compareTo("095960") < 0) {
                                            if (str.compareTo("095940") >= 0 && str.compareTo("095959") <= 0) {
                                                return "\u6709\u5ddd";
                                            }
                                        } else if (str.compareTo("095989") <= 0) {
                                            return "\u798f\u6c5f";
                                        }
                                    }
                                } else {
                                    // Right side of "095990": "095990"-"095999" share their label
                                    // with "095920"-"095939".
                                    if (str.compareTo("095999") <= 0) {
                                        return "\u5927\u702c\u6238";
                                    }
                                    if (str.compareTo("096520") < 0) {
                                        if (str.compareTo("096420") < 0) {
                                            if (str.compareTo("096200") >= 0 && str.compareTo("096399") <= 0) {
                                                return "\u718a\u672c";
                                            }
                                        } else if (str.compareTo("096499") <= 0) {
                                            return "\u677e\u6a4b";
                                        }
                                    } else {
                                        if (str.compareTo("096599") <= 0) {
                                            return "\u516b\u4ee3";
                                        }
                                        if (str.compareTo("096620") >= 0 && str.compareTo("096659") <= 0) {
                                            return "\u4eba\u5409";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "096660": "096660"-"096689" first.
                            if (str.compareTo("096689") <= 0) {
                                return "\u6c34\u4fe3";
                            }
                            if (str.compareTo("097370") < 0) {
                                if (str.compareTo("096850") < 0) {
                                    if (str.compareTo("096770") < 0) {
                                        if (str.compareTo("096760") < 0) {
                                            if (str.compareTo("096720") >= 0 && str.compareTo("096759") <= 0) {
                                                return "\u718a\u672c\u4e00\u306e\u5bae";
                                            }
                                        } else if (str.compareTo("096769") <= 0) {
                                            // "096760"-"096769" share their label with
                                            // "096790"-"096799".
                                            return "\u9ad8\u68ee";
                                        }
                                    } else {
                                        if (str.compareTo("096789") <= 0) {
                                            return "\u77e2\u90e8";
                                        }
                                        if (str.compareTo("096820") < 0) {
                                            if (str.compareTo("096790") >= 0 && str.compareTo("096799") <= 0) {
                                                return "\u9ad8\u68ee";
                                            }
                                        } else if (str.compareTo("096849") <= 0) {
                                            return "\u5c71\u9e7f";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("096889") <= 0) {
                                        return "\u7389\u540d";
                                    }
                                    if (str.compareTo("097260") < 0) {
                                        if (str.compareTo("097220") < 0) {
                                            if (str.compareTo("096920") >= 0 && str.compareTo("096989") <= 0) {
                                                return "\u5929\u8349";
                                            }
                                        } else if (str.compareTo("097259") <= 0) {
                                            return "\u4f50\u4f2f";
                                        }
                                    } else {
                                        if (str.compareTo("097289") <= 0) {
                                            return "\u81fc\u6775";
                                        }
                                        if (str.compareTo("097320") >= 0 && str.compareTo("097359") <= 0) {
                                            return "\u65e5\u7530";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("097389") <= 0) {
                                    return "\u7396\u73e0";
                                }
                                if (str.compareTo("097860") < 0) {
                                    if (str.compareTo("097500") < 0) {
                                        if (str.compareTo("097460") < 0) {
                                            if (str.compareTo("097420") >= 0 && str.compareTo("097449") <= 0) {
                                                return "\u4e09\u91cd";
                                            }
                                        } else if (str.compareTo("097479") <= 0) {
                                            return "\u7af9\u7530";
                                        }
                                    } else {
                                        if (str.compareTo("097599") <= 0) {
                                            return "\u5927\u5206";
                                        }
                                        if (str.compareTo("097820") < 0) {
                                            if (str.compareTo("097720") >= 0 && str.compareTo("097799") <= 0) {
                                                return "\u5225\u5e9c";
                                            }
                                        } else if (str.compareTo("097859") <= 0) {
                                            return "\u8c4a\u5f8c\u9ad8\u7530";
                                        }
                                    }
                                } else {
                                    // Right side of "097860": "097860"-"097869" share their label
                                    // with "097890"-"097899".
                                    if (str.compareTo("097869") <= 0) {
                                        return "\u6775\u7bc9";
                                    }
                                    if (str.compareTo("097920") < 0) {
                                        if (str.compareTo("097890") < 0) {
                                            if (str.compareTo("097870") >= 0 && str.compareTo("097889") <= 0) {
                                                return "\u56fd\u6771";
                                            }
                                        } else if (str.compareTo("097899") <= 0) {
                                            return "\u6775\u7bc9";
                                        }
                                    } else {
                                        if (str.compareTo("097999") <= 0) {
                                            return "\u4e2d\u6d25";
                                        }
                                        if (str.compareTo("098022") >= 0 && str.compareTo("098029") <= 0) {
                                            return "\u5357\u5927\u6771";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Right side of "098030": "098030"-"098059" first.
                        if (str.compareTo("098059") <= 0) {
                            return "\u540d\u8b77";
                        }
                        // Pivot "099345" sits on a single key, so its right side's first test
                        // accepts only "099345".
                        if (str.compareTo("099345") < 0) {
                            if (str.compareTo("098620") < 0) {
                                if (str.compareTo("098290") < 0) {
                                    if (str.compareTo("098220") < 0) {
                                        if (str.compareTo("098080") < 0) {
                                            if (str.compareTo("098060") >= 0 && str.compareTo("098079") <= 0) {
                                                return "\u6c96\u7e04\u5bae\u53e4";
                                            }
                                        } else if (str.compareTo("098099") <= 0) {
                                            return "\u516b\u91cd\u5c71";
                                        }
                                    } else {
                                        if (str.compareTo("098249") <= 0) {
                                            return "\u5ef6\u5ca1";
                                        }
                                        if (str.compareTo("098270") < 0) {
                                            if (str.compareTo("098250") >= 0 && str.compareTo("098269") <= 0) {
                                                return "\u65e5\u5411";
                                            }
                                        } else if (str.compareTo("098289") <= 0) {
                                            return "\u9ad8\u5343\u7a42";
                                        }
                                    }
                                } else {
                                    // Right side of "098290": "098290"-"098294" share their label
                                    // with "098220"-"098249"; "098295"-"098299" take the label of
                                    // "098250"-"098269".
                                    if (str.compareTo("098294") <= 0) {
                                        return "\u5ef6\u5ca1";
                                    }
                                    if (str.compareTo("098420") < 0) {
                                        if (str.compareTo("098320") < 0) {
                                            if (str.compareTo("098295") >= 0 && str.compareTo("098299") <= 0) {
                                                return "\u65e5\u5411";
                                            }
                                        } else if (str.compareTo("098399") <= 0) {
                                            return "\u9ad8\u934b";
                                        }
                                    } else {
                                        if (str.compareTo("098499") <= 0) {
                                            return "\u5c0f\u6797";
                                        }
                                        if (str.compareTo("098520") >= 0 && str.compareTo("098599") <= 0) {
                                            return "\u5bae\u5d0e";
                                        }
                                    }
                                }
                            } else {
                                if (str.compareTo("098699") <= 0) {
                                    return "\u90fd\u57ce";
                                }
                                if (str.compareTo("099320") < 0) {
                                    if (str.compareTo("099122") < 0) {
                                        if (str.compareTo("098800") < 0) {
                                            if (str.compareTo("098720") >= 0 && str.compareTo("098799") <= 0) {
                                                return "\u65e5\u5357";
                                            }
                                        } else if (str.compareTo("098999") <= 0) {
                                            return "\u90a3\u8987";
                                        }
                                    } else {
                                        if (str.compareTo("099129") <= 0) {
                                            return "\u4e2d\u4e4b\u5cf6";
                                        }
                                        if (str.compareTo("099200") < 0) {
                                            if (str.compareTo("099132") >= 0 && str.compareTo("099139") <= 0) {
                                                return "\u786b\u9ec4\u5cf6";
                                            }
                                        } else if (str.compareTo("099299") <= 0) {
                                            return "\u9e7f\u5150\u5cf6";
                                        }
                                    }
                                } else {
                                    // Right side of "099320": "099320"-"099330" first. Up to
                                    // "099349" two labels alternate key by key: "099331" the
                                    // other, "099332"-"099342" this one, "099343" the other,
                                    // "099344" this one.
                                    if (str.compareTo("099330") <= 0) {
                                        return "\u6307\u5bbf";
                                    }
                                    if (str.compareTo("099343") < 0) {
                                        if (str.compareTo("099332") < 0) {
                                            // Only "099331" passes; its label is shared with
                                            // "099343", "099345", "099347" and "099800"-"099839".
                                            if (str.compareTo("099331") >= 0 && str.compareTo("099331") <= 0) {
                                                return "\u9e7f\u5150\u5cf6";
                                            }
                                        } else if (str.compareTo("099342") <= 0) {
                                            return "\u6307\u5bbf";
                                        }
                                    } else {
                                        if (str.compareTo("099343") <= 0) {
                                            return "\u9e7f\u5150\u5cf6";
                                        }
                                        if (str.compareTo("099344") >= 0 && str.compareTo("099344") <= 0) {
                                            return "\u6307\u5bbf";
                                        }
                                    }
                                }
                            }
                        } else {
                            // Right side of "099345": for six-digit keys this accepts only
                            // "099345".
                            if (str.compareTo("099345") <= 0) {
                                return "\u9e7f\u5150\u5cf6";
                            }
                            if (str.compareTo("099540") < 0) {
                                if (str.compareTo("099420") < 0) {
                                    if (str.compareTo("099348") < 0) {
                                        if (str.compareTo("099347") < 0) {
                                            // Only "099346" passes, then the else-if accepts only
                                            // "099347", since the key there is at least "099347"
                                            // and below "099348".
                                            if (str.compareTo("099346") >= 0 && str.compareTo("099346") <= 0) {
                                                return "\u6307\u5bbf";
                                            }
                                        } else if (str.compareTo("099347") <= 0) {
                                            return "\u9e7f\u5150\u5cf6";
                                        }
                                    } else {
                                        if (str.compareTo("099349") <= 0) {
                                            return "\u6307\u5bbf";
                                        }
                                        if (str.compareTo("099400") < 0) {
                                            // Keys "099350"-"099389" match; "099390"-"099399" fail
                                            // this bound and the else-if, which starts at
                                            // "099400".
                                            if (str.compareTo("099350") >= 0 && str.compareTo("099389") <= 0) {
                                                return "\u52a0\u4e16\u7530";
                                            }
                                        } else if (str.compareTo("099409") <= 0) {
                                            return "\u5fd7\u5e03\u5fd7";
                                        }
                                    }
                                } else {
                                    // Right side of "099420": "099420"-"099429" share their label
                                    // with "099490"-"099499".
                                    if (str.compareTo("099429") <= 0) {
                                        return "\u5927\u6839\u5360";
                                    }
                                    if (str.compareTo("099490") < 0) {
                                        if (str.compareTo("099470") < 0) {
                                            if (str.compareTo("099430") >= 0 && str.compareTo("099469") <= 0) {
                                                return "\u9e7f\u5c4b";
                                            }
                                        } else if (str.compareTo("099489") <= 0) {
                                            return "\u5fd7\u5e03\u5fd7";
                                        }
                                    } else {
                                        if (str.compareTo("099499") <= 0) {
                                            return "\u5927\u6839\u5360";
                                        }
                                        if (str.compareTo("099520") >= 0 && str.compareTo("099539") <= 0) {
                                            return "\u5927\u53e3";
                                        }
                                    }
                                }
                            } else {
                                // Right side of "099540": "099540"-"099579" first.
                                if (str.compareTo("099579") <= 0) {
                                    return "\u52a0\u6cbb\u6728";
                                }
                                if (str.compareTo("099740") < 0) {
                                    if (str.compareTo("099692") < 0) {
                                        if (str.compareTo("099660") < 0) {
                                            if (str.compareTo("099620") >= 0 && str.compareTo("099659") <= 0) {
                                                return "\u5ddd\u5185";
                                            }
                                        } else if (str.compareTo("099689") <= 0) {
                                            return "\u51fa\u6c34";
                                        }
                                    } else {
                                        if (str.compareTo("099699") <= 0) {
                                            return "\u4e2d\u7511";
                                        }
                                        if (str.compareTo("099720") >= 0 && str.compareTo("099739") <= 0) {
                                            return "\u7a2e\u5b50\u5cf6";
                                        }
                                    }
                                } else {
                                    if (str.compareTo("099749") <= 0) {
                                        return "\u5c4b\u4e45\u5cf6";
                                    }
                                    if (str.compareTo("099780") < 0) {
                                        if (str.compareTo("099770") < 0) {
                                            if (str.compareTo("099750") >= 0 && str.compareTo("099769") <= 0) {
                                                return "\u540d\u702c";
                                            }
                                        } else if (str.compareTo("099779") <= 0) {
                                            return "\u702c\u6238\u5185";
                                        }
                                    } else {
                                        if (str.compareTo("099799") <= 0) {
                                            return "\u5fb3\u4e4b\u5cf6";
                                        }
                                        // Last range in the tree: "099800"-"099839". Any key above
                                        // it, such as "099840" or "100000", passes every pivot to
                                        // the right and fails here.
                                        if (str.compareTo("099800") >= 0 && str.compareTo("099839") <= 0) {
                                            return "\u9e7f\u5150\u5cf6";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by keys that no range accepted: gaps between ranges, keys beyond "099839",
        // and strings that sort below every boundary, such as "" or "+81". A key containing a
        // non-digit can still pass a test, since each test compares chars only.
        return null;
    }

    /**
     * Returns the label for the prefix of the specified phone number: a country or region
     * for an international calling code, or a service name for some short service numbers.
     * Each prefix is compared against the leading digits of the number; a number no longer
     * than the prefix is compared as a whole.
     * @param number A phone number.
     * @return The label for the prefix of the specified phone number,
     *         {@code null} if the number is {@code null} or no prefix matches.
     */
    public static String getNumberLabel(String number) {
        // Checked first because number.length() and every compareTo below would throw a
        // NullPointerException on null. The empty string needs no guard: it sorts below every
        // code, follows the leftmost tests down to "050" and returns null there.
        if(number == null) {
            return null;
        }
      
        // l decides whether a prefix comparison applies. Each test pairs a whole-string compareTo
        // with number.substring(0, k), where k is the length of the code, and guards it by l > k,
        // so substring never asks for more characters than exist; substring(0, 3) on a
        // two-character number would throw StringIndexOutOfBoundsException. When l equals k the
        // whole-string test already covers the case.
        int l = number.length();

        // "1" also begins the longer "1…" prefixes, so the search below reaches it only for
        // numbers sorting before "104". A longer number that begins with "1" is looked up by its
        // first four characters, the longest prefix length, and gets "1"'s label when no longer
        // prefix matches.
        if (l > 4 && number.charAt(0) == '1') {
            // The nested call receives exactly four characters, so its own l > 4 test fails and it
            // walks the tree directly; the recursion goes one level deep. Trace "11012345": the
            // call gets "1101", which is not below "110" as a whole string but whose first three
            // characters equal "110", so the "110" branch answers and the fallback is not needed.
            String label = getNumberLabel(number.substring(0, 4));
            // Trace "15551234567": "1555" lies above "1473" and below "1649", so every test in
            // that part of the tree fails and null comes back; the second call then looks up "1"
            // alone. For such numbers the null returns between the "1…" codes are never seen by
            // the caller.
            return label != null ? label : getNumberLabel("1");
        }
      
        // Root split at "379". For a code of k characters, the first clause compares the whole
        // number and the second its first k characters. In "< 0" tests a number that starts with
        // the code is not below it, since a longer string sorts after its prefix. In the "<= 0"
        // tests the substring clause then matches it. Trace "3790612345": not below "379" by
        // either clause, and in the else-if its first three characters equal "379", so it gets
        // that code's label.
        if(number.compareTo("379") < 0 ||(l >3 && number.substring(0,3).compareTo("379") < 0)) 
        {
        	// Pivot "242" divides the codes below "379". Codes of different lengths sort together
        	// as strings, so "1869" < "20" < "212" < "242". Apart from "1", no code in the tree
        	// begins another code, which is why each number meets at most one code by prefix.
        	if(number.compareTo("242") < 0 ||(l >3 && number.substring(0,3).compareTo("242") < 0))
        	{
        		// Four-character codes are compared with substring(0, 4) under l > 4, the guard
        		// always matching the code's length. A number like "18" is shorter than "1869" but
        		// its prefix, so it sorts lower and goes left.
        		if(number.compareTo("1869") < 0||(l >4 && number.substring(0, 4).compareTo("1869") < 0))
        		{
        			if(number.compareTo("1441") < 0||(l >4 && number.substring(0, 4).compareTo("1441") < 0))
        			{
        				if(number.compareTo("1242") < 0||(l >4 && number.substring(0, 4).compareTo("1242") < 0))
        				{
        					// Codes "1" and the service numbers "104", "110", "117", "119" sort
        					// below "1242" because their second character is '0' or '1', so they
        					// share this subtree with "050" and "060".
        					if(number.compareTo("104") < 0||(l >3 && number.substring(0, 3).compareTo("104") < 0))
        					{
        						// Pivot "060": numbers starting with "0" and below it go left
        						// toward "050"; the rest of this subtree, up to "104", goes right.
        						if(number.compareTo("060") < 0||(l >3 && number.substring(0, 3).compareTo("060") < 0))
        						{
        							if(number.compareTo("050") < 0||(l >3 && number.substring(0, 3).compareTo("050") < 0))
        							{
        								// Numbers below "050", such as "0312345678", "0" or the
        								// empty string, return null. So does "+81…": '+' sorts
        								// below every digit, so a leading plus must be removed
        								// before the call.
        								return null;
        							}
        							else if(number.compareTo("050") <= 0||(l >3 && number.substring(0, 3).compareTo("050") <= 0))
        							{
										return "IP電話";
									}
        							else
        							{
        								// Numbers after "050…" and below "060", such as "0551234",
        								// have no label.
        								return null;
        							}
        						}
        						else if(number.compareTo("060") <= 0||(l >3 && number.substring(0, 3).compareTo("060") <= 0))
                                {
                                    return "UTP（個人通信）サービス";
                                }
        						else
        						{
                                    // This branch is reached only by numbers sorting after "060"
                                    // and before "104". Here a leading "1" means the number is
                                    // "1", starts with "10" below "104", or is similar. For
                                    // example, "1031234" matches, but "1212…" sorts after "104"
                                    // and is routed into the "1…" four-digit subtree instead,
                                    // which is why the method's start labels such numbers. The
                                    // empty if-body lets a number sorting before "1" fall through
                                    // to the final null.
                                    if (number.compareTo("1") < 0 || (l > 1 && number.substring(0, 1).compareTo("1") < 0)) {
                                    } else if (number.compareTo("1") <= 0 || (l > 1 && number.substring(0, 1).compareTo("1") <= 0)) {
                                        // The fallback call with "1" lands here: "1" is shorter
                                        // than and a prefix of "1869", "1441", "1242" and "104",
                                        // so it sorts below each, while '1' > '0' puts it above
                                        // "060" and "050".
                                        return "アメリカ・カナダ";
                                        }
        							return null;
        						}
        					}
        					else if(number.compareTo("104") <= 0||(l >3 && number.substring(0, 3).compareTo("104") <= 0))
        					{
        						// "104" and any longer number beginning with "104" return here; a
        						// long one arrives as "1041" through the four-character recursion.
        						return "番号案内";
        					}
        					else
        					{
        						// Pivot "117" splits the service numbers between "105" and "1241";
        						// "110" lies to its left and "119" to its right.
        						if(number.compareTo("117") < 0||(l >3 && number.substring(0, 3).compareTo("117") < 0))
        						{
        							if(number.compareTo("110") < 0||(l >3 && number.substring(0, 3).compareTo("110") < 0))
        							{
        								// Reached by "105" through "109": above "104…" and below
        								// "110". For numbers longer than four characters the
        								// caller replaces this null with the label of "1".
        								return null;
        							}
        							else if(number.compareTo("110") <= 0||(l >3 && number.substring(0, 3).compareTo("110") <= 0))
        							{
        								// "110" matches as a whole, and "1101" from the recursion
        								// matches through its first three characters.
        								return "警察";
        							}
        							else
        							{
        								// Reached by "111" through "116" and longer strings
        								// starting with them.
        								return null;
        							}
        						}
        						else if(number.compareTo("117") <= 0||(l >3 && number.substring(0, 3).compareTo("117") <= 0))
        						{
        							// "117" and any number beginning with "117" return here,
        							// through the whole-string or the prefix clause.
        							return "時報";
        						}
        						else
        						{
        							if(number.compareTo("119") < 0||(l >3 && number.substring(0, 3).compareTo("119") < 0))
        							{
        								// Only numbers starting with "118" arrive here: above
        								// "117…", below "119".
        								return null;
        							}
        							else if(number.compareTo("119") <= 0||(l >3 && number.substring(0, 3).compareTo("119") <= 0))
        							{
        								return "救急";
        							}
        							else
        							{
        								// Numbers from "12" up to "1241", e.g. "1200", are above
        								// "119…" and below "1242", so they get no label here.
        								return null;
        							}
        						}	
        					}
        				}
        				else if(number.compareTo("1242") <= 0||(l >4 && number.substring(0, 4).compareTo("1242") <= 0))
        				{
        					// "1242" matches whole; a longer number such as "12425550123" arrives
        					// here as "1242" through the recursion.
        					return "バハマ";
        				}
        				else
        				{
        					if(number.compareTo("1284") < 0||(l >4 && number.substring(0, 4).compareTo("1284") < 0))
        					{
        						if(number.compareTo("1264") < 0||(l >4 && number.substring(0, 4).compareTo("1264") < 0))
        						{
        							if(number.compareTo("1246") < 0||(l >4 && number.substring(0, 4).compareTo("1246") < 0))
        							{
        								// Reached by "1243" through "1245".
        								return null;
        							}
        							else if(number.compareTo("1246") <= 0||(l >4 && number.substring(0, 4).compareTo("1246") <= 0))
        							{
        								return "バルバドス";
        							}
        							else
        							{
        								// Reached by "1247" through "1263".
        								return null;
        							}
        						}
        						else if(number.compareTo("1264") <= 0||(l >4 && number.substring(0, 4).compareTo("1264") <= 0))
        						{
        							return "アングィラ";
        						}
        						else
        						{
        							if(number.compareTo("1268") < 0||(l >4 && number.substring(0, 4).compareTo("1268") < 0))
        							{
        								// Reached by "1265" through "1267".
        								return null;
        							}
        							else if(number.compareTo("1268") <= 0||(l >4 && number.substring(0, 4).compareTo("1268") <= 0))
        							{
        								return "アンティグア・バーブーダ";
        							}
        							else
        							{
        								// Reached by "1269" through "1283".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("1284") <= 0||(l >4 && number.substring(0, 4).compareTo("1284") <= 0))
        					{
        						// "1284" returns the same label as "1340", two separate codes for
        						// one name.
        						return "ヴァージン";
        					}
        					else
        					{
        						if(number.compareTo("1345") < 0||(l >4 && number.substring(0, 4).compareTo("1345") < 0))
        						{
        							if(number.compareTo("1340") < 0||(l >4 && number.substring(0, 4).compareTo("1340") < 0))
        							{
        								// Reached by "1285" through "1339", and also by "13",
        								// which as a prefix of "1340" sorts lower.
        								return null;
        							}
        							else if(number.compareTo("1340") <= 0||(l >4 && number.substring(0, 4).compareTo("1340") <= 0))
        							{
        								return "ヴァージン";
        							}
        							else
        							{
        								// Reached by "1341" through "1344".
        								return null;
        							}
        						}
        						else if(number.compareTo("1345") <= 0||(l >4 && number.substring(0, 4).compareTo("1345") <= 0))
        						{
        							return "ケイマン";
        						}
        						else
        						{
        							// Reached by "1346" through "1440", e.g. "1400".
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("1441") <= 0||(l >4 && number.substring(0, 4).compareTo("1441") <= 0))
        			{
        				// Pivot "1441" returns its own label here; its right side holds every "1…"
        				// code up to "1868".
        				return "バミューダ";
        			}
        			else
        			{
        				if(number.compareTo("1767") < 0||(l >4 && number.substring(0, 4).compareTo("1767") < 0))
        				{
        					if(number.compareTo("1670") < 0||(l >4 && number.substring(0, 4).compareTo("1670") < 0))
        					{
        						if(number.compareTo("1649") < 0||(l >4 && number.substring(0, 4).compareTo("1649") < 0))
        						{
        							if(number.compareTo("1473") < 0||(l >4 && number.substring(0, 4).compareTo("1473") < 0))
        							{
        								// Reached by "1442" through "1472".
        								return null;
        							}
        							else if(number.compareTo("1473") <= 0||(l >4 && number.substring(0, 4).compareTo("1473") <= 0))
        							{
        								return "グレナダ";
        							}
        							else
        							{
        								// Reached by "1474" through "1648", e.g. "1555".
        								return null;
        							}
        						}
        						else if(number.compareTo("1649") <= 0||(l >4 && number.substring(0, 4).compareTo("1649") <= 0))
        						{
        							return "タークス・カイコス";
        						}
        						else
        						{
        							if(number.compareTo("1664") < 0||(l >4 && number.substring(0, 4).compareTo("1664") < 0))
        							{
        								// Reached by "1650" through "1663".
        								return null;
        							}
        							else if(number.compareTo("1664") <= 0||(l >4 && number.substring(0, 4).compareTo("1664") <= 0))
        							{
        								return "モントセラト";
        							}
        							else
        							{
        								// Reached by "1665" through "1669".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("1670") <= 0||(l >4 && number.substring(0, 4).compareTo("1670") <= 0))
        					{
        						// "1670" and "1671" are adjacent codes with different labels, so
        						// "1670" is a pivot and "1671" the first test on its right.
        						return "北マリアナ";
        					}
        					else
        					{
        						if(number.compareTo("1684") < 0||(l >4 && number.substring(0, 4).compareTo("1684") < 0))
        						{
        							if(number.compareTo("1671") < 0||(l >4 && number.substring(0, 4).compareTo("1671") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("1671") <= 0||(l >4 && number.substring(0, 4).compareTo("1671") <= 0))
        							{
        								return "グアム";
        							}
        							else
        							{
        								// Reached by "1672" through "1683".
        								return null;
        							}
        						}
        						else if(number.compareTo("1684") <= 0||(l >4 && number.substring(0, 4).compareTo("1684") <= 0))
        						{
        							// Same label as the three-character code "685", so two codes
        							// map to one name.
        							return "サモア";
        						}
        						else
        						{
        							if(number.compareTo("1758") < 0||(l >4 && number.substring(0, 4).compareTo("1758") < 0))
        							{
        								// Reached by "1685" through "1757".
        								return null;
        							}
        							else if(number.compareTo("1758") <= 0||(l >4 && number.substring(0, 4).compareTo("1758") <= 0))
        							{
        								return "セントルシア";
        							}
        							else
        							{
        								// Reached by "1759" through "1766".
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("1767") <= 0||(l >4 && number.substring(0, 4).compareTo("1767") <= 0))
        				{
        					// "1767", "1809" and "1829" all return this same label.
        					return "ドミニカ";
        				}
        				else
        				{
        					if(number.compareTo("1809") < 0||(l >4 && number.substring(0, 4).compareTo("1809") < 0))
        					{
        						if(number.compareTo("1784") < 0||(l >4 && number.substring(0, 4).compareTo("1784") < 0))
        						{
        							// The three-character code "177" sits among four-character
        							// ones: "177" sorts above "1767" because '7' > '6' in the
        							// third place, and below "1784" because '7' < '8'.
        							if(number.compareTo("177") < 0||(l >3 && number.substring(0, 3).compareTo("177") < 0))
        							{
        								// Reached by "1768" and "1769", which sort below "177" at
        								// the third character.
        								return null;
        							}
        							else if(number.compareTo("177") <= 0||(l >3 && number.substring(0, 3).compareTo("177") <= 0))
        							{
										return "天気予報";
									}
        							else
        							{
        								// Reached by "178" and "1780" through "1783".
        								return null;
        							}
        						}
        						else if(number.compareTo("1784") <= 0||(l >4 && number.substring(0, 4).compareTo("1784") <= 0))
        						{
        							return "セントビンセント・グレナディーン";
        						}
        						else
        						{
        							if(number.compareTo("1787") < 0||(l >4 && number.substring(0, 4).compareTo("1787") < 0))
        							{
        								// Reached by "1785" and "1786".
        								return null;
        							}
        							else if(number.compareTo("1787") <= 0||(l >4 && number.substring(0, 4).compareTo("1787") <= 0))
        							{
        								// "1787" shares its label with "1939".
        								return "プエルトリコ";
        							}
        							else
        							{
        								// Reached by "1788" through "1808".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("1809") <= 0||(l >4 && number.substring(0, 4).compareTo("1809") <= 0))
        					{
        						return "ドミニカ";
        					}
        					else
        					{
        						if(number.compareTo("1868") < 0||(l >4 && number.substring(0, 4).compareTo("1868") < 0))
        						{
        							if(number.compareTo("1829") < 0||(l >4 && number.substring(0, 4).compareTo("1829") < 0))
        							{
        								// Reached by "1810" through "1828".
        								return null;
        							}
        							else if(number.compareTo("1829") <= 0||(l >4 && number.substring(0, 4).compareTo("1829") <= 0))
        							{
        								return "ドミニカ";
        							}
        							else
        							{
        								// Reached by "1830" through "1867".
        								return null;
        							}
        						}
        						else if(number.compareTo("1868") <= 0||(l >4 && number.substring(0, 4).compareTo("1868") <= 0))
        						{
        							return "トリニダード・トバゴ";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        		}
        		else if(number.compareTo("1869") <= 0||(l >4 && number.substring(0, 4).compareTo("1869") <= 0))
        		{
        			// Pivot "1869" returns its own label; the right side holds "1870" up to
        			// "241…", mixing four-, three- and two-character codes.
        			return "セントキッツ・ネイビス";
        		}
        		else
        		{
        			if(number.compareTo("227") < 0||(l >3 && number.substring(0, 3).compareTo("227") < 0))
        			{
        				if(number.compareTo("220") < 0||(l >3 && number.substring(0, 3).compareTo("220") < 0))
        				{
        					if(number.compareTo("212") < 0||(l >3 && number.substring(0, 3).compareTo("212") < 0))
        					{
        						if(number.compareTo("1939") < 0||(l >4 && number.substring(0, 4).compareTo("1939") < 0))
        						{
        							if(number.compareTo("1876") < 0||(l >4 && number.substring(0, 4).compareTo("1876") < 0))
        							{
        								// Reached by "1870" through "1875".
        								return null;
        							}
        							else if(number.compareTo("1876") <= 0||(l >4 && number.substring(0, 4).compareTo("1876") <= 0))
        							{
        								return "ジャマイカ";
        							}
        							else
        							{
        								// Reached by "1877" through "1938".
        								return null;
        							}
        						}
        						else if(number.compareTo("1939") <= 0||(l >4 && number.substring(0, 4).compareTo("1939") <= 0))
        						{
        							return "プエルトリコ";
        						}
        						else
        						{
        							// The two-character code "20" sorts above "1939" at the first
        							// character and below "212" at the second, so it sits in this
        							// branch. "2" alone is its prefix, sorts lower and returns
        							// null here.
        							if(number.compareTo("20") < 0||(l >2 && number.substring(0, 2).compareTo("20") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("20") <= 0||(l >2 && number.substring(0, 2).compareTo("20") <= 0))
        							{
        								// Any number starting with "20", e.g. "2012345678",
        								// matches through substring(0, 2).
        								return "エジプト";
        							}
        							else
        							{
        								// Reached by "21", "210" and "211": above "20…" and below
        								// "212".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("212") <= 0||(l >3 && number.substring(0, 3).compareTo("212") <= 0))
        					{
        						return "モロッコ";
        					}
        					else
        					{
        						if(number.compareTo("216") < 0||(l >3 && number.substring(0, 3).compareTo("216") < 0))
        						{
        							if(number.compareTo("213") < 0||(l >3 && number.substring(0, 3).compareTo("213") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("213") <= 0||(l >3 && number.substring(0, 3).compareTo("213") <= 0))
        							{
        								return "アルジェリア";
        							}
        							else
        							{
        								// Reached by "214" and "215".
        								return null;
        							}
        						}
        						else if(number.compareTo("216") <= 0||(l >3 && number.substring(0, 3).compareTo("216") <= 0))
        						{
        							return "チュニジア";
        						}
        						else
        						{
        							if(number.compareTo("218") < 0||(l >3 && number.substring(0, 3).compareTo("218") < 0))
        							{
        								// Reached by "217".
        								return null;
        							}
        							else if(number.compareTo("218") <= 0||(l >3 && number.substring(0, 3).compareTo("218") <= 0))
        							{
        								return "リビア";
        							}
        							else
        							{
        								// Reached by "219".
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("220") <= 0||(l >3 && number.substring(0, 3).compareTo("220") <= 0))
        				{
        					return "ガンビア";
        				}
        				else
        				{
        					if(number.compareTo("224") < 0||(l >3 && number.substring(0, 3).compareTo("224") < 0))
        					{
        						if(number.compareTo("222") < 0||(l >3 && number.substring(0, 3).compareTo("222") < 0))
        						{
        							if(number.compareTo("221") < 0||(l >3 && number.substring(0, 3).compareTo("221") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("221") <= 0||(l >3 && number.substring(0, 3).compareTo("221") <= 0))
        							{
        								return "セネガル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("222") <= 0||(l >3 && number.substring(0, 3).compareTo("222") <= 0))
        						{
        							return "モーリタニア";
        						}
        						else
        						{
        							if(number.compareTo("223") < 0||(l >3 && number.substring(0, 3).compareTo("223") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("223") <= 0||(l >3 && number.substring(0, 3).compareTo("223") <= 0))
        							{
        								return "マリ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("224") <= 0||(l >3 && number.substring(0, 3).compareTo("224") <= 0))
        					{
        						return "ギニア";
        					}
        					else
        					{
        						if(number.compareTo("226") < 0||(l >3 && number.substring(0, 3).compareTo("226") < 0))
        						{
        							if(number.compareTo("225") < 0||(l >3 && number.substring(0, 3).compareTo("225") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("225") <= 0||(l >3 && number.substring(0, 3).compareTo("225") <= 0))
        							{
        								return "コートジボワール";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("226") <= 0||(l >3 && number.substring(0, 3).compareTo("226") <= 0))
        						{
        							return "ブルキナファソ";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("227") <= 0||(l >3 && number.substring(0, 3).compareTo("227") <= 0))
        			{
        				// Pivot "227" returns its label here; its left side holds "1870" to "226",
        				// its right "228" to "241".
        				return "ニジェール";
        			}
        			else
        			{
        				if(number.compareTo("235") < 0||(l >3 && number.substring(0, 3).compareTo("235") < 0))
        				{
        					if(number.compareTo("231") < 0||(l >3 && number.substring(0, 3).compareTo("231") < 0))
        					{
        						if(number.compareTo("229") < 0||(l >3 && number.substring(0, 3).compareTo("229") < 0))
        						{
        							if(number.compareTo("228") < 0||(l >3 && number.substring(0, 3).compareTo("228") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("228") <= 0||(l >3 && number.substring(0, 3).compareTo("228") <= 0))
        							{
        								return "トーゴ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("229") <= 0||(l >3 && number.substring(0, 3).compareTo("229") <= 0))
        						{
        							return "ベナン";
        						}
        						else
        						{
        							if(number.compareTo("230") < 0||(l >3 && number.substring(0, 3).compareTo("230") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("230") <= 0||(l >3 && number.substring(0, 3).compareTo("230") <= 0))
        							{
        								return "モーリシャス";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("231") <= 0||(l >3 && number.substring(0, 3).compareTo("231") <= 0))
        					{
        						return "リベリア";
        					}
        					else
        					{
        						if(number.compareTo("233") < 0||(l >3 && number.substring(0, 3).compareTo("233") < 0))
        						{
        							if(number.compareTo("232") < 0||(l >3 && number.substring(0, 3).compareTo("232") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("232") <= 0||(l >3 && number.substring(0, 3).compareTo("232") <= 0))
        							{
        								return "シエラレオネ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("233") <= 0||(l >3 && number.substring(0, 3).compareTo("233") <= 0))
        						{
        							return "ガーナ";
        						}
        						else
        						{
        							if(number.compareTo("234") < 0||(l >3 && number.substring(0, 3).compareTo("234") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("234") <= 0||(l >3 && number.substring(0, 3).compareTo("234") <= 0))
        							{
        								return "ナイジェリア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("235") <= 0||(l >3 && number.substring(0, 3).compareTo("235") <= 0))
        				{
        					return "チャド";
        				}
        				else
        				{
        					if(number.compareTo("239") < 0||(l >3 && number.substring(0, 3).compareTo("239") < 0))
        					{
        						if(number.compareTo("237") < 0||(l >3 && number.substring(0, 3).compareTo("237") < 0))
        						{
        							if(number.compareTo("236") < 0||(l >3 && number.substring(0, 3).compareTo("236") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("236") <= 0||(l >3 && number.substring(0, 3).compareTo("236") <= 0))
        							{
										return "中央アフリカ";
									}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("237") <= 0||(l >3 && number.substring(0, 3).compareTo("237") <= 0))
        						{
        							return "カメルーン";
        						}
        						else
        						{
        							if(number.compareTo("238") < 0||(l >3 && number.substring(0, 3).compareTo("238") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("238") <= 0||(l >3 && number.substring(0, 3).compareTo("238") <= 0))
        							{
        								return "カーボベルデ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("239") <= 0||(l >3 && number.substring(0, 3).compareTo("239") <= 0))
        					{
        						return "サントメ・プリンシペ";
        					}
        					else
        					{
        						if(number.compareTo("241") < 0||(l >3 && number.substring(0, 3).compareTo("241") < 0))
        						{
        							if(number.compareTo("240") < 0||(l >3 && number.substring(0, 3).compareTo("240") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("240") <= 0||(l >3 && number.substring(0, 3).compareTo("240") <= 0))
        							{
        								return "赤道ギニア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("241") <= 0||(l >3 && number.substring(0, 3).compareTo("241") <= 0))
        						{
        							return "ガボン";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        		}
        	}
        	else if(number.compareTo("242") <= 0||(l >3 && number.substring(0, 3).compareTo("242") <= 0))
        	{
        		// Pivot "242" returns its label here; the right side holds codes from "243" up to
        		// "378".
        		return "コンゴ共和国";
        	}
        	else
        	{
        		if(number.compareTo("291") < 0||(l >3 && number.substring(0, 3).compareTo("291") < 0))
        		{
        			if(number.compareTo("257") < 0||(l >3 && number.substring(0, 3).compareTo("257") < 0))
        			{
        				if(number.compareTo("250") < 0||(l >3 && number.substring(0, 3).compareTo("250") < 0))
        				{
        					if(number.compareTo("246") < 0||(l >3 && number.substring(0, 3).compareTo("246") < 0))
        					{
        						if(number.compareTo("244") < 0||(l >3 && number.substring(0, 3).compareTo("244") < 0))
        						{
        							if(number.compareTo("243") < 0||(l >3 && number.substring(0, 3).compareTo("243") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("243") <= 0||(l >3 && number.substring(0, 3).compareTo("243") <= 0))
        							{
        								return "コンゴ民主共和国";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("244") <= 0||(l >3 && number.substring(0, 3).compareTo("244") <= 0))
        						{
        							return "アンゴラ";
        						}
        						else
        						{
        							if(number.compareTo("245") < 0||(l >3 && number.substring(0, 3).compareTo("245") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("245") <= 0||(l >3 && number.substring(0, 3).compareTo("245") <= 0))
        							{
        								return "ギニアビサウ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("246") <= 0||(l >3 && number.substring(0, 3).compareTo("246") <= 0))
        					{
        						return "ディエゴガルシア";
        					}
        					else
        					{
        						if(number.compareTo("248") < 0||(l >3 && number.substring(0, 3).compareTo("248") < 0))
        						{
        							if(number.compareTo("247") < 0||(l >3 && number.substring(0, 3).compareTo("247") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("247") <= 0||(l >3 && number.substring(0, 3).compareTo("247") <= 0))
        							{
        								return "アセンション";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("248") <= 0||(l >3 && number.substring(0, 3).compareTo("248") <= 0))
        						{
        							return "セーシェル";
        						}
        						else
        						{
        							if(number.compareTo("249") < 0||(l >3 && number.substring(0, 3).compareTo("249") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("249") <= 0||(l >3 && number.substring(0, 3).compareTo("249") <= 0))
        							{
        								return "スーダン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("250") <= 0||(l >3 && number.substring(0, 3).compareTo("250") <= 0))
        				{
        					return "ルワンダ";
        				}
        				else
        				{
        					if(number.compareTo("254") < 0||(l >3 && number.substring(0, 3).compareTo("254") < 0))
        					{
        						if(number.compareTo("252") < 0||(l >3 && number.substring(0, 3).compareTo("252") < 0))
        						{
        							if(number.compareTo("251") < 0||(l >3 && number.substring(0, 3).compareTo("251") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("251") <= 0||(l >3 && number.substring(0, 3).compareTo("251") <= 0))
        							{
        								return "エチオピア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("252") <= 0||(l >3 && number.substring(0, 3).compareTo("252") <= 0))
        						{
        							return "ソマリア";
        						}
        						else
        						{
        							if(number.compareTo("253") < 0||(l >3 && number.substring(0, 3).compareTo("253") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("253") <= 0||(l >3 && number.substring(0, 3).compareTo("253") <= 0))
        							{
        								return "ジブチ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("254") <= 0||(l >3 && number.substring(0, 3).compareTo("254") <= 0))
        					{
        						return "ケニア";
        					}
        					else
        					{
        						if(number.compareTo("256") < 0||(l >3 && number.substring(0, 3).compareTo("256") < 0))
        						{
        							if(number.compareTo("255") < 0||(l >3 && number.substring(0, 3).compareTo("255") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("255") <= 0||(l >3 && number.substring(0, 3).compareTo("255") <= 0))
        							{
        								return "タンザニア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("256") <= 0||(l >3 && number.substring(0, 3).compareTo("256") <= 0))
        						{
        							return "ウガンダ";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("257") <= 0||(l >3 && number.substring(0, 3).compareTo("257") <= 0))
        			{
        				return "ブルンジ";
        			}
        			else
        			{
        				if(number.compareTo("266") < 0||(l >3 && number.substring(0, 3).compareTo("266") < 0))
        				{
        					if(number.compareTo("262") < 0||(l >3 && number.substring(0, 3).compareTo("262") < 0))
        					{
        						if(number.compareTo("260") < 0||(l >3 && number.substring(0, 3).compareTo("260") < 0))
        						{
        							if(number.compareTo("258") < 0||(l >3 && number.substring(0, 3).compareTo("258") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("258") <= 0||(l >3 && number.substring(0, 3).compareTo("258") <= 0))
        							{
        								return "モザンビーク";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("260") <= 0||(l >3 && number.substring(0, 3).compareTo("260") <= 0))
        						{
        							return "ザンビア";
        						}
        						else
        						{
        							if(number.compareTo("261") < 0||(l >3 && number.substring(0, 3).compareTo("261") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("261") <= 0||(l >3 && number.substring(0, 3).compareTo("261") <= 0))
        							{
        								return "マダガスカル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("262") <= 0||(l >3 && number.substring(0, 3).compareTo("262") <= 0))
        					{
        						// "262" is matched before its left neighbours "258" to "261",
        						// since it is the pivot of that subtree.
        						return "レユニオン・マヨット";
        					}
        					else
        					{
        						if(number.compareTo("264") < 0||(l >3 && number.substring(0, 3).compareTo("264") < 0))
        						{
        							if(number.compareTo("263") < 0||(l >3 && number.substring(0, 3).compareTo("263") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("263") <= 0||(l >3 && number.substring(0, 3).compareTo("263") <= 0))
        							{
        								return "ジンバブエ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("264") <= 0||(l >3 && number.substring(0, 3).compareTo("264") <= 0))
        						{
        							return "ナミビア";
        						}
        						else
        						{
        							if(number.compareTo("265") < 0||(l >3 && number.substring(0, 3).compareTo("265") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("265") <= 0||(l >3 && number.substring(0, 3).compareTo("265") <= 0))
        							{
        								return "マラウイ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("266") <= 0||(l >3 && number.substring(0, 3).compareTo("266") <= 0))
        				{
        					return "レソト";
        				}
        				else
        				{
        					// The two-character code "27" sorts above "269" at the second
        					// character and below "282", so it splits this group.
        					if(number.compareTo("27") < 0||(l >2 && number.substring(0, 2).compareTo("27") < 0))
        					{
        						if(number.compareTo("268") < 0||(l >3 && number.substring(0, 3).compareTo("268") < 0))
        						{
        							if(number.compareTo("267") < 0||(l >3 && number.substring(0, 3).compareTo("267") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("267") <= 0||(l >3 && number.substring(0, 3).compareTo("267") <= 0))
        							{
        								return "ボツワナ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("268") <= 0||(l >3 && number.substring(0, 3).compareTo("268") <= 0))
        						{
        							return "スワジランド";
        						}
        						else
        						{
        							if(number.compareTo("269") < 0||(l >3 && number.substring(0, 3).compareTo("269") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("269") <= 0||(l >3 && number.substring(0, 3).compareTo("269") <= 0))
        							{
        								return "コモロ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("27") <= 0||(l >2 && number.substring(0, 2).compareTo("27") <= 0))
        					{
        						// Any number starting with "27" matches here, while "268" and
        						// "269" sort below "27" and went left.
        						return "南アフリカ";
        					}
        					else
        					{
        						if(number.compareTo("290") < 0||(l >3 && number.substring(0, 3).compareTo("290") < 0))
        						{
        							if(number.compareTo("282") < 0||(l >3 && number.substring(0, 3).compareTo("282") < 0))
        							{
        								// Reached by "28", "280" and "281".
        								return null;
        							}
        							else if(number.compareTo("282") <= 0||(l >3 && number.substring(0, 3).compareTo("282") <= 0))
        							{
        								return "西サハラ";
        							}
        							else
        							{
        								// Reached by "283" through "289".
        								return null;
        							}
        						}
        						else if(number.compareTo("290") <= 0||(l >3 && number.substring(0, 3).compareTo("290") <= 0))
        						{
        							return "セントヘレナ";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        		}
        		else if(number.compareTo("291") <= 0||(l >3 && number.substring(0, 3).compareTo("291") <= 0))
        		{
        			return "エリトリア";
        		}
        		else
        		{
        			if(number.compareTo("356") < 0||(l >3 && number.substring(0, 3).compareTo("356") < 0))
        			{
        				if(number.compareTo("34") < 0||(l >2 && number.substring(0, 2).compareTo("34") < 0))
        				{
        					if(number.compareTo("30") < 0||(l >2 && number.substring(0, 2).compareTo("30") < 0))
        					{
        						if(number.compareTo("298") < 0||(l >3 && number.substring(0, 3).compareTo("298") < 0))
        						{
        							if(number.compareTo("297") < 0||(l >3 && number.substring(0, 3).compareTo("297") < 0))
        							{
        								// Reached by "292" through "296".
        								return null;
        							}
        							else if(number.compareTo("297") <= 0||(l >3 && number.substring(0, 3).compareTo("297") <= 0))
        							{
        								return "アルバ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("298") <= 0||(l >3 && number.substring(0, 3).compareTo("298") <= 0))
        						{
        							return "フェロー";
        						}
        						else
        						{
        							if(number.compareTo("299") < 0||(l >3 && number.substring(0, 3).compareTo("299") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("299") <= 0||(l >3 && number.substring(0, 3).compareTo("299") <= 0))
        							{
        								return "グリーンランド";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("30") <= 0||(l >2 && number.substring(0, 2).compareTo("30") <= 0))
        					{
        						// "30" matches whole or as the first two characters; "3" alone
        						// sorts below "30" and falls to a null further left.
        						return "ギリシャ";
        					}
        					else
        					{
        						if(number.compareTo("32") < 0||(l >2 && number.substring(0, 2).compareTo("32") < 0))
        						{
        							if(number.compareTo("31") < 0||(l >2 && number.substring(0, 2).compareTo("31") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("31") <= 0||(l >2 && number.substring(0, 2).compareTo("31") <= 0))
        							{
        								return "オランダ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("32") <= 0||(l >2 && number.substring(0, 2).compareTo("32") <= 0))
        						{
        							return "ベルギー";
        						}
        						else
        						{
        							if(number.compareTo("33") < 0||(l >2 && number.substring(0, 2).compareTo("33") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("33") <= 0||(l >2 && number.substring(0, 2).compareTo("33") <= 0))
        							{
        								return "フランス";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("34") <= 0||(l >2 && number.substring(0, 2).compareTo("34") <= 0))
        				{
        					// "34" is the pivot between the two-character codes "30" to "33" and
        					// the three-character "350" to "355".
        					return "スペイン";
        				}
        				else
        				{
        					if(number.compareTo("353") < 0||(l >3 && number.substring(0, 3).compareTo("353") < 0))
        					{
        						if(number.compareTo("351") < 0||(l >3 && number.substring(0, 3).compareTo("351") < 0))
        						{
        							if(number.compareTo("350") < 0||(l >3 && number.substring(0, 3).compareTo("350") < 0))
        							{
        								// Reached by "35" alone, which as a prefix of "350" sorts
        								// lower.
        								return null;
        							}
        							else if(number.compareTo("350") <= 0||(l >3 && number.substring(0, 3).compareTo("350") <= 0))
        							{
        								return "ジブラルタル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("351") <= 0||(l >3 && number.substring(0, 3).compareTo("351") <= 0))
        						{
        							return "ポルトガル";
        						}
        						else
        						{
        							if(number.compareTo("352") < 0||(l >3 && number.substring(0, 3).compareTo("352") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("352") <= 0||(l >3 && number.substring(0, 3).compareTo("352") <= 0))
        							{
        								return "ルクセンブルク";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("353") <= 0||(l >3 && number.substring(0, 3).compareTo("353") <= 0))
        					{
        						return "アイルランド";
        					}
        					else
        					{
        						if(number.compareTo("355") < 0||(l >3 && number.substring(0, 3).compareTo("355") < 0))
        						{
        							if(number.compareTo("354") < 0||(l >3 && number.substring(0, 3).compareTo("354") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("354") <= 0||(l >3 && number.substring(0, 3).compareTo("354") <= 0))
        							{
        								return "アイスランド";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("355") <= 0||(l >3 && number.substring(0, 3).compareTo("355") <= 0))
        						{
        							return "アルバニア";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("356") <= 0||(l >3 && number.substring(0, 3).compareTo("356") <= 0))
        			{
        				// Pivot "356": the right side holds "357" to "378", including the
        				// two-character code "36".
        				return "マルタ";
        			}
        			else
        			{
        				if(number.compareTo("372") < 0||(l >3 && number.substring(0, 3).compareTo("372") < 0))
        				{
        					if(number.compareTo("36") < 0||(l >2 && number.substring(0, 2).compareTo("36") < 0))
        					{
        						if(number.compareTo("358") < 0||(l >3 && number.substring(0, 3).compareTo("358") < 0))
        						{
        							if(number.compareTo("357") < 0||(l >3 && number.substring(0, 3).compareTo("357") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("357") <= 0||(l >3 && number.substring(0, 3).compareTo("357") <= 0))
        							{
        								return "キプロス";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("358") <= 0||(l >3 && number.substring(0, 3).compareTo("358") <= 0))
        						{
        							return "フィンランド";
        						}
        						else
        						{
        							if(number.compareTo("359") < 0||(l >3 && number.substring(0, 3).compareTo("359") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("359") <= 0||(l >3 && number.substring(0, 3).compareTo("359") <= 0))
        							{
        								return "ブルガリア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("36") <= 0||(l >2 && number.substring(0, 2).compareTo("36") <= 0))
        					{
        						// "36" sorts above "359" and below "370", so it sits between those
        						// three-character codes.
        						return "ハンガリー";
        					}
        					else
        					{
        						if(number.compareTo("371") < 0||(l >3 && number.substring(0, 3).compareTo("371") < 0))
        						{
        							if(number.compareTo("370") < 0||(l >3 && number.substring(0, 3).compareTo("370") < 0))
        							{
        								// Reached by "37", which sorts below "370".
        								return null;
        							}
        							else if(number.compareTo("370") <= 0||(l >3 && number.substring(0, 3).compareTo("370") <= 0))
        							{
        								return "リトアニア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("371") <= 0||(l >3 && number.substring(0, 3).compareTo("371") <= 0))
        						{
        							return "ラトビア";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        				else if(number.compareTo("372") <= 0||(l >3 && number.substring(0, 3).compareTo("372") <= 0))
        				{
        					return "エストニア";
        				}
        				else
        				{
        					if(number.compareTo("376") < 0||(l >3 && number.substring(0, 3).compareTo("376") < 0))
        					{
        						if(number.compareTo("374") < 0||(l >3 && number.substring(0, 3).compareTo("374") < 0))
        						{
        							if(number.compareTo("373") < 0||(l >3 && number.substring(0, 3).compareTo("373") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("373") <= 0||(l >3 && number.substring(0, 3).compareTo("373") <= 0))
        							{
        								return "モルドバ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("374") <= 0||(l >3 && number.substring(0, 3).compareTo("374") <= 0))
        						{
        							return "アルメニア";
        						}
        						else
        						{
        							if(number.compareTo("375") < 0||(l >3 && number.substring(0, 3).compareTo("375") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("375") <= 0||(l >3 && number.substring(0, 3).compareTo("375") <= 0))
        							{
        								return "ベラルーシ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("376") <= 0||(l >3 && number.substring(0, 3).compareTo("376") <= 0))
        					{
        						return "アンドラ";
        					}
        					else
        					{
        						if(number.compareTo("378") < 0||(l >3 && number.substring(0, 3).compareTo("378") < 0))
        						{
        							if(number.compareTo("377") < 0||(l >3 && number.substring(0, 3).compareTo("377") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("377") <= 0||(l >3 && number.substring(0, 3).compareTo("377") <= 0))
        							{
        								return "モナコ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("378") <= 0||(l >3 && number.substring(0, 3).compareTo("378") <= 0))
        						{
        							return "サンマリノ";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        		}
        	}
        }
        else if(number.compareTo("379") <= 0||(l >3 && number.substring(0, 3).compareTo("379") <= 0))
        {
        	// Only numbers whose first three characters are "379", or "379" itself, reach this
        	// label; everything above goes to the final else.
        	return "バチカン";
        }
        else
        {
        	// Pivot "674" splits the upper half of the codes; the right side continues up to
        	// "998".
        	if(number.compareTo("674") < 0||(l >3 && number.substring(0, 3).compareTo("674") < 0))
        	{
        		if(number.compareTo("509") < 0||(l >3 && number.substring(0, 3).compareTo("509") < 0))
        		{
        			if(number.compareTo("44") < 0||(l >2 && number.substring(0, 2).compareTo("44") < 0))
        			{
        				if(number.compareTo("39") < 0||(l >2 && number.substring(0, 2).compareTo("39") < 0))
        				{
        					if(number.compareTo("385") < 0||(l >3 && number.substring(0, 3).compareTo("385") < 0))
        					{
        						if(number.compareTo("381") < 0||(l >3 && number.substring(0, 3).compareTo("381") < 0))
        						{
        							if(number.compareTo("380") < 0||(l >3 && number.substring(0, 3).compareTo("380") < 0))
        							{
        								// Reached by "38", which sorts below "380".
        								return null;
        							}
        							else if(number.compareTo("380") <= 0||(l >3 && number.substring(0, 3).compareTo("380") <= 0))
        							{
        								return "ウクライナ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("381") <= 0||(l >3 && number.substring(0, 3).compareTo("381") <= 0))
        						{
        							return "セルビア";
        						}
        						else
        						{
        							if(number.compareTo("382") < 0||(l >3 && number.substring(0, 3).compareTo("382") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("382") <= 0||(l >3 && number.substring(0, 3).compareTo("382") <= 0))
        							{
        								return "モンテネグロ";
        							}
        							else
        							{
        								// Reached by "383" and "384".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("385") <= 0||(l >3 && number.substring(0, 3).compareTo("385") <= 0))
        					{
        						return "クロアチア";
        					}
        					else
        					{
        						if(number.compareTo("387") < 0||(l >3 && number.substring(0, 3).compareTo("387") < 0))
        						{
        							if(number.compareTo("386") < 0||(l >3 && number.substring(0, 3).compareTo("386") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("386") <= 0||(l >3 && number.substring(0, 3).compareTo("386") <= 0))
        							{
        								return "スロベニア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("387") <= 0||(l >3 && number.substring(0, 3).compareTo("387") <= 0))
        						{
        							return "ボスニアヘルツェゴビナ";
        						}
        						else
        						{
        							if(number.compareTo("389") < 0||(l >3 && number.substring(0, 3).compareTo("389") < 0))
        							{
        								// Reached by "388".
        								return null;
        							}
        							else if(number.compareTo("389") <= 0||(l >3 && number.substring(0, 3).compareTo("389") <= 0))
        							{
        								return "マケドニア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("39") <= 0||(l >2 && number.substring(0, 2).compareTo("39") <= 0))
        				{
        					return "イタリア";
        				}
        				else
        				{
        					if(number.compareTo("421") < 0||(l >3 && number.substring(0, 3).compareTo("421") < 0))
        					{
        						if(number.compareTo("41") < 0||(l >2 && number.substring(0, 2).compareTo("41") < 0))
        						{
        							if(number.compareTo("40") < 0||(l >2 && number.substring(0, 2).compareTo("40") < 0))
        							{
        								// Reached by "4" alone, which sorts below "40".
        								return null;
        							}
        							else if(number.compareTo("40") <= 0||(l >2 && number.substring(0, 2).compareTo("40") <= 0))
        							{
        								return "ルーマニア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("41") <= 0||(l >2 && number.substring(0, 2).compareTo("41") <= 0))
        						{
        							return "スイス";
        						}
        						else
        						{
        							if(number.compareTo("420") < 0||(l >3 && number.substring(0, 3).compareTo("420") < 0))
        							{
        								// Reached by "42", which sorts below "420".
        								return null;
        							}
        							else if(number.compareTo("420") <= 0||(l >3 && number.substring(0, 3).compareTo("420") <= 0))
        							{
        								return "チェコ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("421") <= 0||(l >3 && number.substring(0, 3).compareTo("421") <= 0))
        					{
        						return "スロバキア";
        					}
        					else
        					{
        						if(number.compareTo("43") < 0||(l >2 && number.substring(0, 2).compareTo("43") < 0))
        						{
        							if(number.compareTo("423") < 0||(l >3 && number.substring(0, 3).compareTo("423") < 0))
        							{
        								// Reached by "422".
        								return null;
        							}
        							else if(number.compareTo("423") <= 0||(l >3 && number.substring(0, 3).compareTo("423") <= 0))
        							{
        								return "リヒテンシュタイン";
        							}
        							else
        							{
        								// Reached by "424" through "429", which are above "423"
        								// and below "43".
        								return null;
        							}
        						}
        						else if(number.compareTo("43") <= 0||(l >2 && number.substring(0, 2).compareTo("43") <= 0))
        						{
        							return "オーストリア";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("44") <= 0||(l >2 && number.substring(0, 2).compareTo("44") <= 0))
        			{
        				// Pivot "44" returns its label; its right side runs from "45" to "508".
        				return "イギリス";
        			}
        			else
        			{
        				if(number.compareTo("502") < 0||(l >3 && number.substring(0, 3).compareTo("502") < 0))
        				{
        					if(number.compareTo("48") < 0||(l >2 && number.substring(0, 2).compareTo("48") < 0))
        					{
        						if(number.compareTo("46") < 0||(l >2 && number.substring(0, 2).compareTo("46") < 0))
        						{
        							if(number.compareTo("45") < 0||(l >2 && number.substring(0, 2).compareTo("45") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("45") <= 0||(l >2 && number.substring(0, 2).compareTo("45") <= 0))
        							{
        								return "デンマーク";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("46") <= 0||(l >2 && number.substring(0, 2).compareTo("46") <= 0))
        						{
        							return "スウェーデン";
        						}
        						else
        						{
        							if(number.compareTo("47") < 0||(l >2 && number.substring(0, 2).compareTo("47") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("47") <= 0||(l >2 && number.substring(0, 2).compareTo("47") <= 0))
        							{
        								return "ノルウェー";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("48") <= 0||(l >2 && number.substring(0, 2).compareTo("48") <= 0))
        					{
        						return "ポーランド";
        					}
        					else
        					{
        						if(number.compareTo("500") < 0||(l >3 && number.substring(0, 3).compareTo("500") < 0))
        						{
        							if(number.compareTo("49") < 0||(l >2 && number.substring(0, 2).compareTo("49") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("49") <= 0||(l >2 && number.substring(0, 2).compareTo("49") <= 0))
        							{
        								return "ドイツ";
        							}
        							else
        							{
        								// Reached by "5" and "50", which sort above "49" and below
        								// "500".
        								return null;
        							}
        						}
        						else if(number.compareTo("500") <= 0||(l >3 && number.substring(0, 3).compareTo("500") <= 0))
        						{
        							return "フォークランド";
        						}
        						else
        						{
        							if(number.compareTo("501") < 0||(l >3 && number.substring(0, 3).compareTo("501") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("501") <= 0||(l >3 && number.substring(0, 3).compareTo("501") <= 0))
        							{
        								return "ベリーズ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("502") <= 0||(l >3 && number.substring(0, 3).compareTo("502") <= 0))
        				{
        					return "グアテマラ";
        				}
        				else
        				{
        					if(number.compareTo("506") < 0||(l >3 && number.substring(0, 3).compareTo("506") < 0))
        					{
        						if(number.compareTo("504") < 0||(l >3 && number.substring(0, 3).compareTo("504") < 0))
        						{
        							if(number.compareTo("503") < 0||(l >3 && number.substring(0, 3).compareTo("503") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("503") <= 0||(l >3 && number.substring(0, 3).compareTo("503") <= 0))
        							{
        								return "エルサルバドル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("504") <= 0||(l >3 && number.substring(0, 3).compareTo("504") <= 0))
        						{
        							return "ホンジュラス";
        						}
        						else
        						{
        							if(number.compareTo("505") < 0||(l >3 && number.substring(0, 3).compareTo("505") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("505") <= 0||(l >3 && number.substring(0, 3).compareTo("505") <= 0))
        							{
        								return "ニカラグア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("506") <= 0||(l >3 && number.substring(0, 3).compareTo("506") <= 0))
        					{
        						return "コスタリカ";
        					}
        					else
        					{
        						if(number.compareTo("508") < 0||(l >3 && number.substring(0, 3).compareTo("508") < 0))
        						{
        							if(number.compareTo("507") < 0||(l >3 && number.substring(0, 3).compareTo("507") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("507") <= 0||(l >3 && number.substring(0, 3).compareTo("507") <= 0))
        							{
        								return "パナマ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("508") <= 0||(l >3 && number.substring(0, 3).compareTo("508") <= 0))
        						{
        							return "サンピエール・ミクロン";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        		}
        		else if(number.compareTo("509") <= 0||(l >3 && number.substring(0, 3).compareTo("509") <= 0))
        		{
        			// Pivot "509" returns its label; the right side holds "51" to "673".
        			return "ハイチ";
        		}
        		else
        		{
        			if(number.compareTo("596") < 0||(l >3 && number.substring(0, 3).compareTo("596") < 0))
        			{
        				if(number.compareTo("58") < 0||(l >2 && number.substring(0, 2).compareTo("58") < 0))
        				{
        					if(number.compareTo("54") < 0||(l >2 && number.substring(0, 2).compareTo("54") < 0))
        					{
        						if(number.compareTo("52") < 0||(l >2 && number.substring(0, 2).compareTo("52") < 0))
        						{
        							if(number.compareTo("51") < 0||(l >2 && number.substring(0, 2).compareTo("51") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("51") <= 0||(l >2 && number.substring(0, 2).compareTo("51") <= 0))
        							{
        								return "ペルー";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("52") <= 0||(l >2 && number.substring(0, 2).compareTo("52") <= 0))
        						{
        							return "メキシコ";
        						}
        						else
        						{
        							if(number.compareTo("53") < 0||(l >2 && number.substring(0, 2).compareTo("53") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("53") <= 0||(l >2 && number.substring(0, 2).compareTo("53") <= 0))
        							{
        								return "キューバ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("54") <= 0||(l >2 && number.substring(0, 2).compareTo("54") <= 0))
        					{
        						return "アルゼンチン";
        					}
        					else
        					{
        						if(number.compareTo("56") < 0||(l >2 && number.substring(0, 2).compareTo("56") < 0))
        						{
        							if(number.compareTo("55") < 0||(l >2 && number.substring(0, 2).compareTo("55") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("55") <= 0||(l >2 && number.substring(0, 2).compareTo("55") <= 0))
        							{
        								return "ブラジル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("56") <= 0||(l >2 && number.substring(0, 2).compareTo("56") <= 0))
        						{
        							return "チリ";
        						}
        						else
        						{
        							if(number.compareTo("57") < 0||(l >2 && number.substring(0, 2).compareTo("57") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("57") <= 0||(l >2 && number.substring(0, 2).compareTo("57") <= 0))
        							{
        								return "コロンビア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("58") <= 0||(l >2 && number.substring(0, 2).compareTo("58") <= 0))
        				{
        					// "58" is the pivot between the two-character codes "51" to "57" and
        					// the three-character "590" to "595".
        					return "ベネズエラ";
        				}
        				else
        				{
        					if(number.compareTo("593") < 0||(l >3 && number.substring(0, 3).compareTo("593") < 0))
        					{
        						if(number.compareTo("591") < 0||(l >3 && number.substring(0, 3).compareTo("591") < 0))
        						{
        							if(number.compareTo("590") < 0||(l >3 && number.substring(0, 3).compareTo("590") < 0))
        							{
        								// Reached by "59", which sorts below "590".
        								return null;
        							}
        							else if(number.compareTo("590") <= 0||(l >3 && number.substring(0, 3).compareTo("590") <= 0))
        							{
        								return "セントマーチン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("591") <= 0||(l >3 && number.substring(0, 3).compareTo("591") <= 0))
        						{
    								return "ボリビア";
    							}
        						else
        						{
        							if(number.compareTo("592") < 0||(l >3 && number.substring(0, 3).compareTo("592") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("592") <= 0||(l >3 && number.substring(0, 3).compareTo("592") <= 0))
        							{
    									return "ガイアナ";
    								}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("593") <= 0||(l >3 && number.substring(0, 3).compareTo("593") <= 0))
        					{
        						return "エクアドル";
        					}
        					else
        					{
        						if(number.compareTo("595") < 0||(l >3 && number.substring(0, 3).compareTo("595") < 0))
        						{
        							if(number.compareTo("594") < 0||(l >3 && number.substring(0, 3).compareTo("594") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("594") <= 0||(l >3 && number.substring(0, 3).compareTo("594") <= 0))
        							{
										return "ギアナ";
									}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("595") <= 0||(l >3 && number.substring(0, 3).compareTo("595") <= 0))
        						{
        							return "パラグアイ";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("596") <= 0||(l >3 && number.substring(0, 3).compareTo("596") <= 0))
        			{
        				return "マルチニーク";
        			}
        			else
        			{
        				if(number.compareTo("63") < 0||(l >2 && number.substring(0, 2).compareTo("63") < 0))
        				{
        					if(number.compareTo("60") < 0||(l >2 && number.substring(0, 2).compareTo("60") < 0))
        					{
        						if(number.compareTo("598") < 0||(l >3 && number.substring(0, 3).compareTo("598") < 0))
        						{
        							if(number.compareTo("597") < 0||(l >3 && number.substring(0, 3).compareTo("597") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("597") <= 0||(l >3 && number.substring(0, 3).compareTo("597") <= 0))
        							{
        								return "スリナム";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("598") <= 0||(l >3 && number.substring(0, 3).compareTo("598") <= 0))
        						{
        							return "ウルグアイ";
        						}
        						else
        						{
        							if(number.compareTo("599") < 0||(l >3 && number.substring(0, 3).compareTo("599") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("599") <= 0||(l >3 && number.substring(0, 3).compareTo("599") <= 0))
        							{
        								return "アンティル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("60") <= 0||(l >2 && number.substring(0, 2).compareTo("60") <= 0))
        					{
        						// "60" sorts above "599" and so comes after every "59…" code.
        						return "マレーシア";
        					}
        					else
        					{
        						if(number.compareTo("62") < 0||(l >2 && number.substring(0, 2).compareTo("62") < 0))
        						{
        							if(number.compareTo("61") < 0||(l >2 && number.substring(0, 2).compareTo("61") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("61") <= 0||(l >2 && number.substring(0, 2).compareTo("61") <= 0))
        							{
        								return "オーストラリア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("62") <= 0||(l >2 && number.substring(0, 2).compareTo("62") <= 0))
        						{
        							return "インドネシア";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        				else if(number.compareTo("63") <= 0||(l >2 && number.substring(0, 2).compareTo("63") <= 0))
        				{
        					return "フィリピン";
        				}
        				else
        				{
        					if(number.compareTo("670") < 0||(l >3 && number.substring(0, 3).compareTo("670") < 0))
        					{
        						if(number.compareTo("65") < 0||(l >2 && number.substring(0, 2).compareTo("65") < 0))
        						{
        							if(number.compareTo("64") < 0||(l >2 && number.substring(0, 2).compareTo("64") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("64") <= 0||(l >2 && number.substring(0, 2).compareTo("64") <= 0))
        							{
        								return "ニュージーランド";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("65") <= 0||(l >2 && number.substring(0, 2).compareTo("65") <= 0))
        						{
        							return "シンガポール";
        						}
        						else
        						{
        							if(number.compareTo("66") < 0||(l >2 && number.substring(0, 2).compareTo("66") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("66") <= 0||(l >2 && number.substring(0, 2).compareTo("66") <= 0))
        							{
        								return "タイ";
        							}
        							else
        							{
        								// Reached by "67", which sorts below "670" but above "66".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("670") <= 0||(l >3 && number.substring(0, 3).compareTo("670") <= 0))
        					{
        						return "東ティモール";
        					}
        					else
        					{
        						if(number.compareTo("673") < 0||(l >3 && number.substring(0, 3).compareTo("673") < 0))
        						{
        							if(number.compareTo("672") < 0||(l >3 && number.substring(0, 3).compareTo("672") < 0))
        							{
        								// Reached by "671".
        								return null;
        							}
        							else if(number.compareTo("672") <= 0||(l >3 && number.substring(0, 3).compareTo("672") <= 0))
        							{
        								return "南極大陸";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("673") <= 0||(l >3 && number.substring(0, 3).compareTo("673") <= 0))
        						{
        							return "ブルネイ";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        		}
        	}
        	else if(number.compareTo("674") <= 0||(l >3 && number.substring(0, 3).compareTo("674") <= 0))
        	{
        		// Pivot "674" returns its label here; the right side holds the codes "675" and up.
        		return "ナウル";
        	}
        	else
        	{
        		// Pivot "90" splits the upper codes: the left side holds "675" to "886", the right
        		// "91" to "998".
        		if(number.compareTo("90") < 0||(l >2 && number.substring(0, 2).compareTo("90") < 0))
        		{
        			if(number.compareTo("690") < 0||(l >3 && number.substring(0, 3).compareTo("690") < 0))
        			{
        				if(number.compareTo("682") < 0||(l >3 && number.substring(0, 3).compareTo("682") < 0))
        				{
        					if(number.compareTo("678") < 0||(l >3 && number.substring(0, 3).compareTo("678") < 0))
        					{
        						if(number.compareTo("676") < 0||(l >3 && number.substring(0, 3).compareTo("676") < 0))
        						{
        							if(number.compareTo("675") < 0||(l >3 && number.substring(0, 3).compareTo("675") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("675") <= 0||(l >3 && number.substring(0, 3).compareTo("675") <= 0))
        							{
        								return "パプアニューギニア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("676") <= 0||(l >3 && number.substring(0, 3).compareTo("676") <= 0))
        						{
        							return "トンガ";
        						}
        						else
        						{
        							if(number.compareTo("677") < 0||(l >3 && number.substring(0, 3).compareTo("677") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("677") <= 0||(l >3 && number.substring(0, 3).compareTo("677") <= 0))
        							{
        								return "ソロモン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("678") <= 0||(l >3 && number.substring(0, 3).compareTo("678") <= 0))
        					{
        						return "バヌアツ";
        					}
        					else
        					{
        						if(number.compareTo("680") < 0||(l >3 && number.substring(0, 3).compareTo("680") < 0))
        						{
        							if(number.compareTo("679") < 0||(l >3 && number.substring(0, 3).compareTo("679") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("679") <= 0||(l >3 && number.substring(0, 3).compareTo("679") <= 0))
        							{
        								return "フィジー";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("680") <= 0||(l >3 && number.substring(0, 3).compareTo("680") <= 0))
        						{
        							return "パラオ";
        						}
        						else
        						{
        							if(number.compareTo("681") < 0||(l >3 && number.substring(0, 3).compareTo("681") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("681") <= 0||(l >3 && number.substring(0, 3).compareTo("681") <= 0))
        							{
        								return "ウォリス・フツナ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("682") <= 0||(l >3 && number.substring(0, 3).compareTo("682") <= 0))
        				{
        					return "クック";
        				}
        				else
        				{
        					if(number.compareTo("687") < 0||(l >3 && number.substring(0, 3).compareTo("687") < 0))
        					{
        						if(number.compareTo("685") < 0||(l >3 && number.substring(0, 3).compareTo("685") < 0))
        						{
        							if(number.compareTo("683") < 0||(l >3 && number.substring(0, 3).compareTo("683") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("683") <= 0||(l >3 && number.substring(0, 3).compareTo("683") <= 0))
        							{
        								return "ニウエ";
        							}
        							else
        							{
        								// Reached by "684".
        								return null;
        							}
        						}
        						else if(number.compareTo("685") <= 0||(l >3 && number.substring(0, 3).compareTo("685") <= 0))
        						{
        							return "サモア";
        						}
        						else
        						{
        							if(number.compareTo("686") < 0||(l >3 && number.substring(0, 3).compareTo("686") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("686") <= 0||(l >3 && number.substring(0, 3).compareTo("686") <= 0))
        							{
        								return "キリバス";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("687") <= 0||(l >3 && number.substring(0, 3).compareTo("687") <= 0))
        					{
        						return "ニューカレドニア";
        					}
        					else
        					{
        						if(number.compareTo("689") < 0||(l >3 && number.substring(0, 3).compareTo("689") < 0))
        						{
        							if(number.compareTo("688") < 0||(l >3 && number.substring(0, 3).compareTo("688") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("688") <= 0||(l >3 && number.substring(0, 3).compareTo("688") <= 0))
        							{
										return "ツバル";
									}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("689") <= 0||(l >3 && number.substring(0, 3).compareTo("689") <= 0))
        						{
        							return "ポリネシア";
        						}
        						else
        						{
        							// Reached by "69", which sorts below "690" but above "689".
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("690") <= 0||(l >3 && number.substring(0, 3).compareTo("690") <= 0))
        			{
        				// Pivot "690" returns its label here; the right side holds codes from
        				// "691" up to "886".
        				return "トケラウ";
        			}
        			else
        			{
        				if(number.compareTo("852") < 0||(l >3 && number.substring(0, 3).compareTo("852") < 0))
        				{
        					if(number.compareTo("81") < 0||(l >2 && number.substring(0, 2).compareTo("81") < 0))
        					{
        						if(number.compareTo("692") < 0||(l >3 && number.substring(0, 3).compareTo("692") < 0))
        						{
        							if(number.compareTo("691") < 0||(l >3 && number.substring(0, 3).compareTo("691") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("691") <= 0||(l >3 && number.substring(0, 3).compareTo("691") <= 0))
        							{
        								return "ミクロネシア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("692") <= 0||(l >3 && number.substring(0, 3).compareTo("692") <= 0))
        						{
        							return "マーシャル";
        						}
        						else
        						{
        							if(number.compareTo("7") < 0||(l >1 && number.substring(0, 1).compareTo("7") < 0))
        							{
        								// Reached by "693" through "699".
        								return null;
        							}
        							else if(number.compareTo("7") <= 0||(l >1 && number.substring(0, 1).compareTo("7") <= 0))
        							{
        								// The one-character code "7" sorts above "692" because '7'
        								// > '6' and below "81" because '7' < '8'. "7495551234"
        								// matches through substring(0, 1).
        								return "ロシア・カザフスタン";
        							}
        							else
        							{
        								// Reached by "8" and "80", which sort below "81" but above
        								// "7…".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("81") <= 0||(l >2 && number.substring(0, 2).compareTo("81") <= 0))
        					{
        						// "81312345678" is not below "81" as a whole, being longer, but
        						// its first two characters equal "81", so it returns here.
        						return "日本";
        					}
        					else
        					{
        						if(number.compareTo("84") < 0||(l >2 && number.substring(0, 2).compareTo("84") < 0))
        						{
        							if(number.compareTo("82") < 0||(l >2 && number.substring(0, 2).compareTo("82") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("82") <= 0||(l >2 && number.substring(0, 2).compareTo("82") <= 0))
        							{
        								return "韓国";
        							}
        							else
        							{
        								// Reached by "83".
        								return null;
        							}
        						}
        						else if(number.compareTo("84") <= 0||(l >2 && number.substring(0, 2).compareTo("84") <= 0))
        						{
        							return "ベトナム";
        						}
        						else
        						{
        							if(number.compareTo("850") < 0||(l >3 && number.substring(0, 3).compareTo("850") < 0))
        							{
        								// Reached by "85", which sorts below "850".
        								return null;
        							}
        							else if(number.compareTo("850") <= 0||(l >3 && number.substring(0, 3).compareTo("850") <= 0))
        							{
        								return "北朝鮮";
        							}
        							else
        							{
        								// Reached by "851".
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("852") <= 0||(l >3 && number.substring(0, 3).compareTo("852") <= 0))
        				{
        					// Pivot "852" returns its label here; the right side holds "853" to
        					// "886", including the two-character code "86".
        					return "香港";
        				}
        				else
        				{
        					if(number.compareTo("86") < 0||(l >2 && number.substring(0, 2).compareTo("86") < 0))
        					{
        						if(number.compareTo("855") < 0||(l >3 && number.substring(0, 3).compareTo("855") < 0))
        						{
        							if(number.compareTo("853") < 0||(l >3 && number.substring(0, 3).compareTo("853") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("853") <= 0||(l >3 && number.substring(0, 3).compareTo("853") <= 0))
        							{
        								return "マカオ";
        							}
        							else
        							{
        								// Reached by "854".
        								return null;
        							}
        						}
        						else if(number.compareTo("855") <= 0||(l >3 && number.substring(0, 3).compareTo("855") <= 0))
        						{
        							return "カンボジア";
        						}
        						else
        						{
        							if(number.compareTo("856") < 0||(l >3 && number.substring(0, 3).compareTo("856") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("856") <= 0||(l >3 && number.substring(0, 3).compareTo("856") <= 0))
        							{
        								return "ラオス";
        							}
        							else
        							{
        								// Reached by "857" through "859".
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("86") <= 0||(l >2 && number.substring(0, 2).compareTo("86") <= 0))
        					{
        						// "86" sorts above "856" and below "880", so it splits the
        						// three-character codes there.
        						return "中国";
        					}
        					else
        					{
        						if(number.compareTo("886") < 0||(l >3 && number.substring(0, 3).compareTo("886") < 0))
        						{
        							if(number.compareTo("880") < 0||(l >3 && number.substring(0, 3).compareTo("880") < 0))
        							{
        								// Reached by "87" and "88", which sort below "880".
        								return null;
        							}
        							else if(number.compareTo("880") <= 0||(l >3 && number.substring(0, 3).compareTo("880") <= 0))
        							{
        								return "バングラデシュ";
        							}
        							else
        							{
        								// Reached by "881" through "885".
        								return null;
        							}
        						}
        						else if(number.compareTo("886") <= 0||(l >3 && number.substring(0, 3).compareTo("886") <= 0))
        						{
        							return "台湾";
        						}
        						else
        						{
        							// Reached by "887" through "899", by "89", and by "9" alone,
        							// which sorts below "90" but above "886".
        							return null;
        						}
        					}
        				}
        			}
        		}
        		else if(number.compareTo("90") <= 0||(l >2 && number.substring(0, 2).compareTo("90") <= 0))
        		{
        			// Pivot "90" returns its own label here before the remaining codes "91" to
        			// "998".
        			return "トルコ";
        		}
        		else
        		{
        			if(number.compareTo("971") < 0||(l >3 && number.substring(0, 3).compareTo("971") < 0))
        			{
        				if(number.compareTo("962") < 0||(l >3 && number.substring(0, 3).compareTo("962") < 0))
        				{
        					if(number.compareTo("94") < 0||(l >2 && number.substring(0, 2).compareTo("94") < 0))
        					{
        						if(number.compareTo("92") < 0||(l >2 && number.substring(0, 2).compareTo("92") < 0))
        						{
        							if(number.compareTo("91") < 0||(l >2 && number.substring(0, 2).compareTo("91") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("91") <= 0||(l >2 && number.substring(0, 2).compareTo("91") <= 0))
        							{
        								return "インド";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("92") <= 0||(l >2 && number.substring(0, 2).compareTo("92") <= 0))
        						{
        							return "パキスタン";
        						}
        						else
        						{
        							if(number.compareTo("93") < 0||(l >2 && number.substring(0, 2).compareTo("93") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("93") <= 0||(l >2 && number.substring(0, 2).compareTo("93") <= 0))
        							{
        								return "アフガニスタン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("94") <= 0||(l >2 && number.substring(0, 2).compareTo("94") <= 0))
        					{
        						return "スリランカ";
        					}
        					else
        					{
        						if(number.compareTo("960") < 0||(l >3 && number.substring(0, 3).compareTo("960") < 0))
        						{
        							if(number.compareTo("95") < 0||(l >2 && number.substring(0, 2).compareTo("95") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("95") <= 0||(l >2 && number.substring(0, 2).compareTo("95") <= 0))
        							{
        								return "ミャンマー";
        							}
        							else
        							{
        								// Reached by "96", which sorts below "960" but above "95".
        								return null;
        							}
        						}
        						else if(number.compareTo("960") <= 0||(l >3 && number.substring(0, 3).compareTo("960") <= 0))
        						{
        							return "モルジブ";
        						}
        						else
        						{
        							if(number.compareTo("961") < 0||(l >3 && number.substring(0, 3).compareTo("961") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("961") <= 0||(l >3 && number.substring(0, 3).compareTo("961") <= 0))
        							{
        								return "レバノン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("962") <= 0||(l >3 && number.substring(0, 3).compareTo("962") <= 0))
        				{
        					return "ヨルダン";
        				}
        				else
        				{
        					if(number.compareTo("966") < 0||(l >3 && number.substring(0, 3).compareTo("966") < 0))
        					{
        						if(number.compareTo("964") < 0||(l >3 && number.substring(0, 3).compareTo("964") < 0))
        						{
        							if(number.compareTo("963") < 0||(l >3 && number.substring(0, 3).compareTo("963") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("963") <= 0||(l >3 && number.substring(0, 3).compareTo("963") <= 0))
        							{
        								return "シリア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("964") <= 0||(l >3 && number.substring(0, 3).compareTo("964") <= 0))
        						{
        							return "イラク";
        						}
        						else
        						{
        							if(number.compareTo("965") < 0||(l >3 && number.substring(0, 3).compareTo("965") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("965") <= 0||(l >3 && number.substring(0, 3).compareTo("965") <= 0))
        							{
        								return "クウェート";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("966") <= 0||(l >3 && number.substring(0, 3).compareTo("966") <= 0))
        					{
        						return "サウジアラビア";
        					}
        					else
        					{
        						if(number.compareTo("968") < 0||(l >3 && number.substring(0, 3).compareTo("968") < 0))
        						{
        							if(number.compareTo("967") < 0||(l >3 && number.substring(0, 3).compareTo("967") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("967") <= 0||(l >3 && number.substring(0, 3).compareTo("967") <= 0))
        							{
        								return "イエメン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("968") <= 0||(l >3 && number.substring(0, 3).compareTo("968") <= 0))
        						{
        							return "オマーン";
        						}
        						else
        						{
        							// Reached by "969", "970" and "97", which sorts below "971".
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("971") <= 0||(l >3 && number.substring(0, 3).compareTo("971") <= 0))
        			{
        				// Pivot "971" returns its label; the right side holds "972" to "998",
        				// including the two-character code "98".
        				return "アラブ首長国連邦";
        			}
        			else
        			{
        				if(number.compareTo("98") < 0||(l >2 && number.substring(0, 2).compareTo("98") < 0))
        				{
        					if(number.compareTo("975") < 0||(l >3 && number.substring(0, 3).compareTo("975") < 0))
        					{
        						if(number.compareTo("973") < 0||(l >3 && number.substring(0, 3).compareTo("973") < 0))
        						{
        							if(number.compareTo("972") < 0||(l >3 && number.substring(0, 3).compareTo("972") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("972") <= 0||(l >3 && number.substring(0, 3).compareTo("972") <= 0))
        							{
        								return "イスラエル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("973") <= 0||(l >3 && number.substring(0, 3).compareTo("973") <= 0))
        						{
        							return "バーレーン";
        						}
        						else
        						{
        							if(number.compareTo("974") < 0||(l >3 && number.substring(0, 3).compareTo("974") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("974") <= 0||(l >3 && number.substring(0, 3).compareTo("974") <= 0))
        							{
        								return "カタール";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("975") <= 0||(l >3 && number.substring(0, 3).compareTo("975") <= 0))
        					{
        						return "ブータン";
        					}
        					else
        					{
        						if(number.compareTo("977") < 0||(l >3 && number.substring(0, 3).compareTo("977") < 0))
        						{
        							if(number.compareTo("976") < 0||(l >3 && number.substring(0, 3).compareTo("976") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("976") <= 0||(l >3 && number.substring(0, 3).compareTo("976") <= 0))
        							{
        								return "モンゴル";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("977") <= 0||(l >3 && number.substring(0, 3).compareTo("977") <= 0))
        						{
        							return "ネパール";
        						}
        						else
        						{
        							// Reached by "978" and "979", which sort below "98".
        							return null;
        						}
        					}
        				}
        				else if(number.compareTo("98") <= 0||(l >2 && number.substring(0, 2).compareTo("98") <= 0))
        				{
        					// "98" sorts above "977" and below "992", so it splits the last group
        					// of codes.
        					return "イラン";
        				}
        				else
        				{
        					if(number.compareTo("995") < 0||(l >3 && number.substring(0, 3).compareTo("995") < 0))
        					{
        						if(number.compareTo("993") < 0||(l >3 && number.substring(0, 3).compareTo("993") < 0))
        						{
        							if(number.compareTo("992") < 0||(l >3 && number.substring(0, 3).compareTo("992") < 0))
        							{
        								// Reached by "99", "990" and "991".
        								return null;
        							}
        							else if(number.compareTo("992") <= 0||(l >3 && number.substring(0, 3).compareTo("992") <= 0))
        							{
        								return "タジキスタン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("993") <= 0||(l >3 && number.substring(0, 3).compareTo("993") <= 0))
        						{
        							return "トルクメニスタン";
        						}
        						else
        						{
        							if(number.compareTo("994") < 0||(l >3 && number.substring(0, 3).compareTo("994") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("994") <= 0||(l >3 && number.substring(0, 3).compareTo("994") <= 0))
        							{
        								return "アゼルバイジャン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("995") <= 0||(l >3 && number.substring(0, 3).compareTo("995") <= 0))
        					{
        						return "グルジア";
        					}
        					else
        					{
        						if(number.compareTo("998") < 0||(l >3 && number.substring(0, 3).compareTo("998") < 0))
        						{
        							if(number.compareTo("996") < 0||(l >3 && number.substring(0, 3).compareTo("996") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("996") <= 0||(l >3 && number.substring(0, 3).compareTo("996") <= 0))
        							{
										return "キルギスタン";
									}
        							else
        							{
        								// Reached by "997".
        								return null;
        							}
        						}
        						else if(number.compareTo("998") <= 0||(l >3 && number.substring(0, 3).compareTo("998") <= 0))
        						{
        							// "998" is the highest code in the tree.
        							return "ウズベキスタン";
        						}
        						else
        						{
        							// Reached by numbers above "998…", such as "999".
        							return null;
        						}
        					}
        				}
        			}
        		}
        	}
        }
        
    }
}
