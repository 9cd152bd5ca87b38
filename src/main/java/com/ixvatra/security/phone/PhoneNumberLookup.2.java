package com.ixvatra.security.phone;

/**
 * Looks up labels for phone number prefixes.
 */
public final class PhoneNumberLookup {

    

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
        // A null number has no prefix, so it gets no label. Every comparison below relies on
        // number being non-null.
        if(number == null) {
            return null;
        }
      
        // This length decides whether a prefix of the number is cut out for comparison. Each
        // substring call is guarded by a check that l is longer than the prefix, so substring
        // never runs past the end of the string.
        int l = number.length();
      
        // The method is a hand-unrolled binary search over the prefixes, sorted in
        // String.compareTo order, which is character order rather than numeric order. That is why
        // "1869" sorts before "20", and "27" falls between "269" and "282". Each node tests one
        // pivot prefix P of length k. If the number is longer than k, its first k characters are
        // less than P exactly when the whole number is less than P, so the "< 0" test is true
        // precisely when the number sorts before P and belongs in the left subtree. A new prefix
        // must go into the subtree whose range it falls in, or it will never be reached.
        if(number.compareTo("379") < 0 ||(l >3 && number.substring(0,3).compareTo("379") < 0)) 
        {
        	// This node narrows the range to numbers sorting before "242". Numbers from "242" up
        	// to "379" are handled in this node's else branch.
        	if(number.compareTo("242") < 0 ||(l >3 && number.substring(0,3).compareTo("242") < 0))
        	{
        		// This node narrows the range to numbers sorting before "1869". Most four-digit
        		// prefixes beginning with "1" sit on this side.
        		if(number.compareTo("1869") < 0||(l >4 && number.substring(0, 4).compareTo("1869") < 0))
        		{
        			if(number.compareTo("1441") < 0||(l >4 && number.substring(0, 4).compareTo("1441") < 0))
        			{
        				if(number.compareTo("1242") < 0||(l >4 && number.substring(0, 4).compareTo("1242") < 0))
        				{
        					// "104" splits the short service numbers below it from the four-digit
        					// "1…" prefixes below "1242".
        					if(number.compareTo("104") < 0||(l >3 && number.substring(0, 3).compareTo("104") < 0))
        					{
        						// The "050" and "060" prefixes start with "0", so they sort before
        						// every prefix beginning with "1".
        						if(number.compareTo("060") < 0||(l >3 && number.substring(0, 3).compareTo("060") < 0))
        						{
        							// Any number sorting before "050" matches nothing, including
        							// the empty string and numbers starting with "+" or "00",
        							// since "+" sorts before "0". The method never strips a
        							// leading "+", so a number written as "+81…" gets no label.
        							if(number.compareTo("050") < 0||(l >3 && number.substring(0, 3).compareTo("050") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("050") <= 0||(l >3 && number.substring(0, 3).compareTo("050") <= 0))
        							{
										return "IP電話";
									}
        							else
        							{
        								// Anything that reaches an else branch sorts after P and
        								// does not start with P.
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
                                    // and is routed into the "1…" four-digit subtree instead. The
                                    // empty if-body lets a number sorting before "1" fall through
                                    // to the final null.
                                    if (number.compareTo("1") < 0 || (l > 1 && number.substring(0, 1).compareTo("1") < 0)) {
                                    } else if (number.compareTo("1") <= 0 || (l > 1 && number.substring(0, 1).compareTo("1") <= 0)) {
                                        return "アメリカ・カナダ";
                                        }
        							// This is also reached by numbers sorting after "1" that do
        							// not start with "1", such as "07…".
        							return null;
        						}
        					}
        					else if(number.compareTo("104") <= 0||(l >3 && number.substring(0, 3).compareTo("104") <= 0))
        					{
        						return "番号案内";
        					}
        					else
        					{
        						// These service prefixes are three characters long. A number of
        						// exactly three characters matches only if it equals the prefix,
        						// for example "110". A longer number matches on its first three
        						// characters, for example "1109".
        						if(number.compareTo("117") < 0||(l >3 && number.substring(0, 3).compareTo("117") < 0))
        						{
        							if(number.compareTo("110") < 0||(l >3 && number.substring(0, 3).compareTo("110") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("110") <= 0||(l >3 && number.substring(0, 3).compareTo("110") <= 0))
        							{
        								return "警察";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("117") <= 0||(l >3 && number.substring(0, 3).compareTo("117") <= 0))
        						{
        							return "時報";
        						}
        						else
        						{
        							// The range here is after "117" and before "1242". "119" is
        							// the only labelled prefix in it, so numbers like "118" or
        							// "12" come back null.
        							if(number.compareTo("119") < 0||(l >3 && number.substring(0, 3).compareTo("119") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("119") <= 0||(l >3 && number.substring(0, 3).compareTo("119") <= 0))
        							{
        								return "救急";
        							}
        							else
        							{
        								return null;
        							}
        						}	
        					}
        				}
        				else if(number.compareTo("1242") <= 0||(l >4 && number.substring(0, 4).compareTo("1242") <= 0))
        				{
        					return "バハマ";
        				}
        				else
        				{
        					// This subtree holds the four-digit prefixes after "1242" and before
        					// "1441".
        					if(number.compareTo("1284") < 0||(l >4 && number.substring(0, 4).compareTo("1284") < 0))
        					{
        						if(number.compareTo("1264") < 0||(l >4 && number.substring(0, 4).compareTo("1264") < 0))
        						{
        							if(number.compareTo("1246") < 0||(l >4 && number.substring(0, 4).compareTo("1246") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("1246") <= 0||(l >4 && number.substring(0, 4).compareTo("1246") <= 0))
        							{
        								return "バルバドス";
        							}
        							else
        							{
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
        								return null;
        							}
        							else if(number.compareTo("1268") <= 0||(l >4 && number.substring(0, 4).compareTo("1268") <= 0))
        							{
        								return "アンティグア・バーブーダ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("1284") <= 0||(l >4 && number.substring(0, 4).compareTo("1284") <= 0))
        					{
        						// The same label is returned for both "1284" and "1340". Changing
        						// one of them does not change the other.
        						return "ヴァージン";
        					}
        					else
        					{
        						// "1345" is the last labelled prefix before "1441". Anything after
        						// it in this range gets null.
        						if(number.compareTo("1345") < 0||(l >4 && number.substring(0, 4).compareTo("1345") < 0))
        						{
        							if(number.compareTo("1340") < 0||(l >4 && number.substring(0, 4).compareTo("1340") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("1340") <= 0||(l >4 && number.substring(0, 4).compareTo("1340") <= 0))
        							{
        								return "ヴァージン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("1345") <= 0||(l >4 && number.substring(0, 4).compareTo("1345") <= 0))
        						{
        							return "ケイマン";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("1441") <= 0||(l >4 && number.substring(0, 4).compareTo("1441") <= 0))
        			{
        				return "バミューダ";
        			}
        			else
        			{
        				// This subtree covers "1441" to "1869", exclusive at both ends. It mixes
        				// four-digit prefixes with the three-digit "177" because "177" sorts
        				// between "1767" and "1784".
        				if(number.compareTo("1767") < 0||(l >4 && number.substring(0, 4).compareTo("1767") < 0))
        				{
        					if(number.compareTo("1670") < 0||(l >4 && number.substring(0, 4).compareTo("1670") < 0))
        					{
        						if(number.compareTo("1649") < 0||(l >4 && number.substring(0, 4).compareTo("1649") < 0))
        						{
        							if(number.compareTo("1473") < 0||(l >4 && number.substring(0, 4).compareTo("1473") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("1473") <= 0||(l >4 && number.substring(0, 4).compareTo("1473") <= 0))
        							{
        								return "グレナダ";
        							}
        							else
        							{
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
        								return null;
        							}
        							else if(number.compareTo("1664") <= 0||(l >4 && number.substring(0, 4).compareTo("1664") <= 0))
        							{
        								return "モントセラト";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("1670") <= 0||(l >4 && number.substring(0, 4).compareTo("1670") <= 0))
        					{
        						// "1670" and "1671" are adjacent, so only a number starting with
        						// exactly "1670" lands here. "1671…" sorts after it and is caught
        						// below.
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
        								return null;
        							}
        						}
        						else if(number.compareTo("1684") <= 0||(l >4 && number.substring(0, 4).compareTo("1684") <= 0))
        						{
        							// This label is also returned for "685". The two prefixes sit
        							// in separate subtrees and must be kept in step by hand.
        							return "サモア";
        						}
        						else
        						{
        							if(number.compareTo("1758") < 0||(l >4 && number.substring(0, 4).compareTo("1758") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("1758") <= 0||(l >4 && number.substring(0, 4).compareTo("1758") <= 0))
        							{
        								return "セントルシア";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("1767") <= 0||(l >4 && number.substring(0, 4).compareTo("1767") <= 0))
        				{
        					// "ドミニカ" is returned for three prefixes: "1767", "1809" and "1829".
        					// Each one is a separate node.
        					return "ドミニカ";
        				}
        				else
        				{
        					if(number.compareTo("1809") < 0||(l >4 && number.substring(0, 4).compareTo("1809") < 0))
        					{
        						if(number.compareTo("1784") < 0||(l >4 && number.substring(0, 4).compareTo("1784") < 0))
        						{
        							// A three-character prefix checked inside the four-character
        							// range works because "177…" sorts after "1767" and before
        							// "1784". A number that is exactly "177" also lands here and
        							// matches.
        							if(number.compareTo("177") < 0||(l >3 && number.substring(0, 3).compareTo("177") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("177") <= 0||(l >3 && number.substring(0, 3).compareTo("177") <= 0))
        							{
										return "天気予報";
									}
        							else
        							{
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
        								return null;
        							}
        							else if(number.compareTo("1787") <= 0||(l >4 && number.substring(0, 4).compareTo("1787") <= 0))
        							{
        								// This label is also returned for "1939" in another
        								// subtree.
        								return "プエルトリコ";
        							}
        							else
        							{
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
        						// This covers the prefixes after "1809" and before "1869". "1868"
        						// is the last one, so anything after it returns null.
        						if(number.compareTo("1868") < 0||(l >4 && number.substring(0, 4).compareTo("1868") < 0))
        						{
        							if(number.compareTo("1829") < 0||(l >4 && number.substring(0, 4).compareTo("1829") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("1829") <= 0||(l >4 && number.substring(0, 4).compareTo("1829") <= 0))
        							{
        								return "ドミニカ";
        							}
        							else
        							{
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
        			// "1869" is a top-level pivot. A number that starts with "1869" matches here
        			// without going down either subtree.
        			return "セントキッツ・ネイビス";
        		}
        		else
        		{
        			// Everything after "1869" and before "242" is here. That means the remaining
        			// "18…" and "19…" prefixes, "20", "21x" and the "22x"/"23x" codes.
        			if(number.compareTo("227") < 0||(l >3 && number.substring(0, 3).compareTo("227") < 0))
        			{
        				if(number.compareTo("220") < 0||(l >3 && number.substring(0, 3).compareTo("220") < 0))
        				{
        					if(number.compareTo("212") < 0||(l >3 && number.substring(0, 3).compareTo("212") < 0))
        					{
        						// "1876" and "1939" are the only prefixes after "1869" that start
        						// with "1". Any other number beginning with "1" that reaches this
        						// point sorts after "1939" and before "20", and gets null.
        						if(number.compareTo("1939") < 0||(l >4 && number.substring(0, 4).compareTo("1939") < 0))
        						{
        							if(number.compareTo("1876") < 0||(l >4 && number.substring(0, 4).compareTo("1876") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("1876") <= 0||(l >4 && number.substring(0, 4).compareTo("1876") <= 0))
        							{
        								return "ジャマイカ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("1939") <= 0||(l >4 && number.substring(0, 4).compareTo("1939") <= 0))
        						{
        							return "プエルトリコ";
        						}
        						else
        						{
        							// This is a two-character prefix. A number of exactly "20"
        							// matches, and a longer one matches if its first two
        							// characters are "20". "2" alone sorts before "20" and gets
        							// null.
        							if(number.compareTo("20") < 0||(l >2 && number.substring(0, 2).compareTo("20") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("20") <= 0||(l >2 && number.substring(0, 2).compareTo("20") <= 0))
        							{
        								return "エジプト";
        							}
        							else
        							{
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
        						// This covers the range after "212" and before "220". Only "213",
        						// "216" and "218" are labelled, so "214", "215", "217" and "219"
        						// get null.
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
        								return null;
        							}
        							else if(number.compareTo("218") <= 0||(l >3 && number.substring(0, 3).compareTo("218") <= 0))
        							{
        								return "リビア";
        							}
        							else
        							{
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
        					// Inside "220" to "227", every three-digit value from "221" to "226"
        					// has its own label. This is why the tree here is a full binary split
        					// on consecutive numbers.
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
        				return "ニジェール";
        			}
        			else
        			{
        				// This covers "227" to "242", exclusive. All values from "228" to "241"
        				// are labelled, so only a number that does not start with one of them,
        				// such as "2" or "23", returns null.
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
        					// This covers "235" to "239". "236" is the lowest labelled prefix
        					// here, so a number in this range that starts below "236" returns
        					// null.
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
        		return "コンゴ共和国";
        	}
        	else
        	{
        		// This node narrows the range to numbers sorting after "242" and before "291".
        		if(number.compareTo("291") < 0||(l >3 && number.substring(0, 3).compareTo("291") < 0))
        		{
        			// This covers the range after "242" and before "257". Every three-digit value
        			// from "243" to "256" has a label.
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
        				// This covers the range after "257" and before "266".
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
        					// "27" is two characters long and sorts between "269" and "282". So
        					// the three-character prefixes "267" to "269" are tested on its left
        					// and "282" and "290" on its right.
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
        						return "南アフリカ";
        					}
        					else
        					{
        						// Nothing is labelled between "27" and "282" or between "282" and
        						// "290". Numbers starting with, for example, "28" or "281" return
        						// null.
        						if(number.compareTo("290") < 0||(l >3 && number.substring(0, 3).compareTo("290") < 0))
        						{
        							if(number.compareTo("282") < 0||(l >3 && number.substring(0, 3).compareTo("282") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("282") <= 0||(l >3 && number.substring(0, 3).compareTo("282") <= 0))
        							{
        								return "西サハラ";
        							}
        							else
        							{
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
        			// This covers the range after "291" and before "356". It mixes two-character
        			// codes ("30" to "34") with three-character ones ("297" to "299" and "350" to
        			// "355") in plain string order.
        			if(number.compareTo("356") < 0||(l >3 && number.substring(0, 3).compareTo("356") < 0))
        			{
        				// "34" sorts after "33" and before "350". So every "30"–"33" prefix is on
        				// the left and "350"–"355" is on the right.
        				if(number.compareTo("34") < 0||(l >2 && number.substring(0, 2).compareTo("34") < 0))
        				{
        					if(number.compareTo("30") < 0||(l >2 && number.substring(0, 2).compareTo("30") < 0))
        					{
        						// "297" to "299" sort before "30", because the second character
        						// '9' is greater than '0' only after the first characters are
        						// compared: '2' sorts before '3'.
        						if(number.compareTo("298") < 0||(l >3 && number.substring(0, 3).compareTo("298") < 0))
        						{
        							if(number.compareTo("297") < 0||(l >3 && number.substring(0, 3).compareTo("297") < 0))
        							{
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
        						return "ギリシャ";
        					}
        					else
        					{
        						// This covers the range after "30" and before "34". The
        						// two-character codes "31", "32" and "33" are each tested with a
        						// two-character prefix.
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
        					return "スペイン";
        				}
        				else
        				{
        					// This covers the range after "34" and before "356". A number like
        					// "35" or "3599" is not labelled and returns null.
        					if(number.compareTo("353") < 0||(l >3 && number.substring(0, 3).compareTo("353") < 0))
        					{
        						if(number.compareTo("351") < 0||(l >3 && number.substring(0, 3).compareTo("351") < 0))
        						{
        							if(number.compareTo("350") < 0||(l >3 && number.substring(0, 3).compareTo("350") < 0))
        							{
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
        				return "マルタ";
        			}
        			else
        			{
        				// "36" sorts between "359" and "370". This is why it splits the
        				// three-digit codes "357"–"359" from "370"–"371".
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
        						return "ハンガリー";
        					}
        					else
        					{
        						if(number.compareTo("371") < 0||(l >3 && number.substring(0, 3).compareTo("371") < 0))
        						{
        							if(number.compareTo("370") < 0||(l >3 && number.substring(0, 3).compareTo("370") < 0))
        							{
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
        					// This covers the range after "372" and before "379". All values from
        					// "373" to "378" are labelled.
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
        	// "379" is the root pivot. A number that starts with "379" matches here with no
        	// further comparison.
        	return "バチカン";
        }
        else
        {
        	// The right half of the tree covers everything sorting after "379". It is split at
        	// "674".
        	if(number.compareTo("674") < 0||(l >3 && number.substring(0, 3).compareTo("674") < 0))
        	{
        		if(number.compareTo("509") < 0||(l >3 && number.substring(0, 3).compareTo("509") < 0))
        		{
        			// This covers the range after "379" and before "509". "44" splits it into the
        			// "38x"/"39"/"4x" side and the "45"–"508" side.
        			if(number.compareTo("44") < 0||(l >2 && number.substring(0, 2).compareTo("44") < 0))
        			{
        				// "39" sorts after "389", so the "38x" codes are tested on its left.
        				if(number.compareTo("39") < 0||(l >2 && number.substring(0, 2).compareTo("39") < 0))
        				{
        					if(number.compareTo("385") < 0||(l >3 && number.substring(0, 3).compareTo("385") < 0))
        					{
        						if(number.compareTo("381") < 0||(l >3 && number.substring(0, 3).compareTo("381") < 0))
        						{
        							if(number.compareTo("380") < 0||(l >3 && number.substring(0, 3).compareTo("380") < 0))
        							{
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
        					// This covers "39" to "44". "421" splits the "40"/"41"/"420" group
        					// from "423"/"43".
        					if(number.compareTo("421") < 0||(l >3 && number.substring(0, 3).compareTo("421") < 0))
        					{
        						if(number.compareTo("41") < 0||(l >2 && number.substring(0, 2).compareTo("41") < 0))
        						{
        							if(number.compareTo("40") < 0||(l >2 && number.substring(0, 2).compareTo("40") < 0))
        							{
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
        						// "423" sorts before "43" because '2' is less than '3' at the
        						// second character. So it is tested on the left of "43". "422" has
        						// no label and returns null.
        						if(number.compareTo("43") < 0||(l >2 && number.substring(0, 2).compareTo("43") < 0))
        						{
        							if(number.compareTo("423") < 0||(l >3 && number.substring(0, 3).compareTo("423") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("423") <= 0||(l >3 && number.substring(0, 3).compareTo("423") <= 0))
        							{
        								return "リヒテンシュタイン";
        							}
        							else
        							{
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
        				return "イギリス";
        			}
        			else
        			{
        				// This covers "44" to "509". "502" splits it into the "45"–"49" and
        				// "500"–"501" side and the "503"–"508" side.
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
        						// "49" sorts before "500", so it is tested on the left here, and
        						// "501" on the right.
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
        					// "503" to "508" are all labelled. Only numbers that do not start with
        					// one of them return null in this range.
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
        			// "509" is the pivot separating this subtree from the "51"–"673" codes. A
        			// number that starts with "509" matches here.
        			return "ハイチ";
        		}
        		else
        		{
        			// This covers the range after "509" and before "674". "596" is the split
        			// point.
        			if(number.compareTo("596") < 0||(l >3 && number.substring(0, 3).compareTo("596") < 0))
        			{
        				// "58" sorts after "57" and before "590". This is why the two-character
        				// South American codes sit on its left.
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
        					return "ベネズエラ";
        				}
        				else
        				{
        					// This covers the range after "58" and before "596". The
        					// three-character codes "590" to "595" are all labelled.
        					if(number.compareTo("593") < 0||(l >3 && number.substring(0, 3).compareTo("593") < 0))
        					{
        						if(number.compareTo("591") < 0||(l >3 && number.substring(0, 3).compareTo("591") < 0))
        						{
        							if(number.compareTo("590") < 0||(l >3 && number.substring(0, 3).compareTo("590") < 0))
        							{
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
        				// "63" sorts after "62" and before "64". The left side holds "597"–"599"
        				// and "60"–"62".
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
        					// This covers the range after "63" and before "674". "670" splits the
        					// two-character codes "64"–"66" from "672" and "673".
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
        						// "671" has no label, so a number starting with "671" falls
        						// through to null.
        						if(number.compareTo("673") < 0||(l >3 && number.substring(0, 3).compareTo("673") < 0))
        						{
        							if(number.compareTo("672") < 0||(l >3 && number.substring(0, 3).compareTo("672") < 0))
        							{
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
        		return "ナウル";
        	}
        	else
        	{
        		// This covers the range after "674". "90" splits the "675"–"886" codes from the
        		// "90"–"998" codes.
        		if(number.compareTo("90") < 0||(l >2 && number.substring(0, 2).compareTo("90") < 0))
        		{
        			// This covers the range after "674" and before "90". "690" is the split point.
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
        					// This covers the range after "682" and before "690". "684" has no
        					// label, and numbers starting with it return null.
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
        								return null;
        							}
        						}
        						else if(number.compareTo("685") <= 0||(l >3 && number.substring(0, 3).compareTo("685") <= 0))
        						{
        							// This label is also returned for "1684", in another subtree.
        							// The two nodes must be kept in step by hand.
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
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("690") <= 0||(l >3 && number.substring(0, 3).compareTo("690") <= 0))
        			{
        				return "トケラウ";
        			}
        			else
        			{
        				// This covers the range after "690" and before "90". "852" is the split
        				// point.
        				if(number.compareTo("852") < 0||(l >3 && number.substring(0, 3).compareTo("852") < 0))
        				{
        					// "81" sorts after "7" and after "692". So the one-character "7" is
        					// tested inside the subtree on its left.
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
        							// This is a one-character prefix. Any number whose first
        							// character is '7' matches, including "7" alone. Only numbers
        							// sorting after "692" reach this point, so "69…" numbers are
        							// handled above.
        							if(number.compareTo("7") < 0||(l >1 && number.substring(0, 1).compareTo("7") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("7") <= 0||(l >1 && number.substring(0, 1).compareTo("7") <= 0))
        							{
        								return "ロシア・カザフスタン";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("81") <= 0||(l >2 && number.substring(0, 2).compareTo("81") <= 0))
        					{
        						return "日本";
        					}
        					else
        					{
        						// This covers the range after "81" and before "852". "83" and
        						// "851" have no label and return null.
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
        								return null;
        							}
        							else if(number.compareTo("850") <= 0||(l >3 && number.substring(0, 3).compareTo("850") <= 0))
        							{
        								return "北朝鮮";
        							}
        							else
        							{
        								return null;
        							}
        						}
        					}
        				}
        				else if(number.compareTo("852") <= 0||(l >3 && number.substring(0, 3).compareTo("852") <= 0))
        				{
        					return "香港";
        				}
        				else
        				{
        					// "86" sorts after "856" and before "880". This is why it splits the
        					// three-character codes "853"–"856" from "880" and "886".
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
        								return null;
        							}
        						}
        					}
        					else if(number.compareTo("86") <= 0||(l >2 && number.substring(0, 2).compareTo("86") <= 0))
        					{
        						return "中国";
        					}
        					else
        					{
        						// This covers the range after "86" and before "90". Only "880" and
        						// "886" are labelled, so numbers like "87" or "887" return null.
        						if(number.compareTo("886") < 0||(l >3 && number.substring(0, 3).compareTo("886") < 0))
        						{
        							if(number.compareTo("880") < 0||(l >3 && number.substring(0, 3).compareTo("880") < 0))
        							{
        								return null;
        							}
        							else if(number.compareTo("880") <= 0||(l >3 && number.substring(0, 3).compareTo("880") <= 0))
        							{
        								return "バングラデシュ";
        							}
        							else
        							{
        								return null;
        							}
        						}
        						else if(number.compareTo("886") <= 0||(l >3 && number.substring(0, 3).compareTo("886") <= 0))
        						{
        							return "台湾";
        						}
        						else
        						{
        							return null;
        						}
        					}
        				}
        			}
        		}
        		else if(number.compareTo("90") <= 0||(l >2 && number.substring(0, 2).compareTo("90") <= 0))
        		{
        			return "トルコ";
        		}
        		else
        		{
        			// This covers the range after "90", split at "971". Everything after "998"
        			// falls to the last null.
        			if(number.compareTo("971") < 0||(l >3 && number.substring(0, 3).compareTo("971") < 0))
        			{
        				if(number.compareTo("962") < 0||(l >3 && number.substring(0, 3).compareTo("962") < 0))
        				{
        					// "94" sorts after "93" and before "95". The two-character codes
        					// "91"–"93" sit on its left.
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
        						// "95" sorts before "960", so it is tested on the left of "960".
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
        							return null;
        						}
        					}
        				}
        			}
        			else if(number.compareTo("971") <= 0||(l >3 && number.substring(0, 3).compareTo("971") <= 0))
        			{
        				return "アラブ首長国連邦";
        			}
        			else
        			{
        				// "98" sorts after "977" and before "992". This is why it splits
        				// "972"–"977" from "992"–"998".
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
        							return null;
        						}
        					}
        				}
        				else if(number.compareTo("98") <= 0||(l >2 && number.substring(0, 2).compareTo("98") <= 0))
        				{
        					return "イラン";
        				}
        				else
        				{
        					// This covers the range after "98" and before "999". "997" has no
        					// label, and anything starting after "998" returns null.
        					if(number.compareTo("995") < 0||(l >3 && number.substring(0, 3).compareTo("995") < 0))
        					{
        						if(number.compareTo("993") < 0||(l >3 && number.substring(0, 3).compareTo("993") < 0))
        						{
        							if(number.compareTo("992") < 0||(l >3 && number.substring(0, 3).compareTo("992") < 0))
        							{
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
        								return null;
        							}
        						}
        						else if(number.compareTo("998") <= 0||(l >3 && number.substring(0, 3).compareTo("998") <= 0))
        						{
        							return "ウズベキスタン";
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
        
    }

}
