/*
 * Sorts patients by their pinyin, upper-cased with the English locale. Any entry whose first
 * character is A to Z comes before every entry that starts with something else. Inside each group,
 * entries compare as plain strings.
 */
package cyvofen.service.patient.support;

import java.util.Comparator;
import java.util.Locale;

import cyvofen.service.patient.XKPatientObject;

public class ComparatorMember implements Comparator<XKPatientObject> {
	@Override
	public int compare(XKPatientObject lhs, XKPatientObject rhs) {
		boolean thisAlphabet = false;
		boolean anotherAlphabet = false;
		String thisPinYin;
		String anotherPinYin;
		
		// A null or empty pinyin becomes "-". That value is outside A to Z, so the patient lands
		// in the trailing group and charAt(0) has a character to read.
		if(lhs.getPinyin() == null || lhs.getPinyin().length() == 0)
		{
			thisPinYin = "-";
		}else{
			thisPinYin = lhs.getPinyin().toUpperCase(Locale.ENGLISH);
		}
		
		if(rhs.getPinyin() == null || rhs.getPinyin().length() == 0)
		{
			anotherPinYin = "-";
		}else{
			anotherPinYin = rhs.getPinyin().toUpperCase(Locale.ENGLISH);
		}
		char one = thisPinYin.charAt(0);
		char two = anotherPinYin.charAt(0);
		if (one >= 'A' && one <= 'Z')
		{
			thisAlphabet = true;
		}
		if (two >= 'A' && two <= 'Z')
		{
			anotherAlphabet = true;
		}
		// Example: "wang" against "3li" gives -1, since 'W' is a letter and '3' is not, so "wang"
		// sorts first.
		if (thisAlphabet && anotherAlphabet)
		{
			return thisPinYin.compareTo(anotherPinYin);
		} else if (thisAlphabet)
		{
			return -1;
		} else if (anotherAlphabet)
		{
			return 1;
		} else
		{
			return thisPinYin.compareTo(anotherPinYin);
		}
	}
}
