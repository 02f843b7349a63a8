"""androidx.core's ColorStateListItem styleable lists android:lStar (API 31), which Debian's aapt (API 29)
can't link, so android-build.sh leaves it out of the library resources. androidx.core still reads
R.styleable.ColorStateListItem_android_lStar: put the attribute back into each generated R (its framework id,
in ascending order as obtainStyledAttributes needs) and shift the indices after it."""
import pathlib, re, sys

LSTAR = 0x01010647  # android.R.attr.lStar
for path in pathlib.Path(sys.argv[1]).rglob('R.java'):
    src = path.read_text()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)', src)
    if not m or 'ColorStateListItem_android_lStar' in src:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    src = src[:m.start(2)] + ', '.join('0x%08x' % i for i in ids) + src[m.end(2):]
    src = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                 lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= at)) + ';', src)
    src = src.replace('public static final int ColorStateListItem_alpha',
                      'public static final int ColorStateListItem_android_lStar = %d;\n'
                      '        public static final int ColorStateListItem_alpha' % at, 1)
    path.write_text(src)
