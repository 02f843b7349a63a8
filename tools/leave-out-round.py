"""One round of finding the largest set that compiles: every file that the compile log names with an error
is added to left-out.txt under the given reason."""
import re, sys
log, reason = sys.argv[1], sys.argv[2]
bad = set()
for line in open(log, errors='replace'):
    m = re.search(r'target/included-src/([^:\[]+\.(?:kt|java))', line)
    if m and ('ERROR' in line or line.startswith('e:')):
        bad.add(m.group(1))
lines = open('left-out.txt').read().splitlines()
have = set(l for l in lines if l and not l.startswith('#'))
new = sorted(bad - have)
if new:
    if f'# {reason}' not in lines:
        lines.append(f'# {reason}')
    idx = lines.index(f'# {reason}') + 1
    while idx < len(lines) and lines[idx] and not lines[idx].startswith('#'):
        idx += 1
    lines[idx:idx] = new
    open('left-out.txt', 'w').write('\n'.join(lines) + '\n')
print(len(new))
