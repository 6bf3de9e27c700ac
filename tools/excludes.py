#!/usr/bin/env python3
"""Recomputes the part of build-excludes.txt under the marker line: compiles (mvn -o compile),
leaves out every file that has errors, and again, until the rest compiles. What stands above
the marker (files that stay out for good, with their reasons) is kept as it is.
usage: python3 tools/excludes.py [--start-from-current]
  by default it starts from the whole tree (only the part above the marker left out);
  --start-from-current keeps the present list and only adds to it."""
import os, re, subprocess, sys
MARK = '# ---- below: computed by tools/excludes.py; each file has errors, or needs one that has ----'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
text = open('build-excludes.txt').read() if os.path.exists('build-excludes.txt') else ''
head, _, tail = text.partition(MARK)
head = head.rstrip('\n') + '\n'
rounds = []   # list of (reason, [files])
if '--start-from-current' in sys.argv:
    for line in tail.splitlines():
        if line.startswith('#'): rounds.append((line, []))
        elif line.strip(): rounds[-1][1].append(line.strip()[len('src/main/java/'):])
ERR = re.compile(r'\[ERROR\] (?:file://)?%s/target/src-build/([^:\[]+?\.(?:kt|java))[:\[]' % re.escape(ROOT))
def write():
    with open('build-excludes.txt', 'w') as f:
        f.write(head + '\n' + MARK + '\n')
        for reason, files in rounds:
            f.write('\n' + reason + '\n' + ''.join('src/main/java/%s\n' % p for p in sorted(files)))
n = 0
while True:
    write(); n += 1
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = sorted(set(ERR.findall(out)))
    print('round %d: exit %d, %d files with errors' % (n, r.returncode, len(bad)), flush=True)
    if r.returncode == 0: break
    if not bad:
        print(out[-4000:]); sys.exit(1)
    reason = ('# errors of their own (unresolved names and the like): the open issues fill them'
              if n == 1 and not rounds else
              '# compile only with files listed above (round %d)' % (len(rounds) + 1))
    rounds.append((reason, bad))
print('left out: %d files' % sum(len(f) for _, f in rounds))
