#!/usr/bin/env python3
"""Compiles the app module and its tests and leaves each source file that fails to compile out of the build
(not-built.txt), round after round, until the rest compiles. Each round's output: BUILD/fixpoint-N.log.

  tools/fixpoint.py                     the whole run: updates not-built.txt itself
  tools/fixpoint.py --try PREFIX...     a trial run on a private copy of the list and a private build
        [--build-dir DIR] [--apply]     directory: the listed files under PREFIX are tried; prints which
                                        compile, which fail (with their first errors) and which files
                                        already built now break; --apply takes the ones that compile
                                        off not-built.txt.
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
listfile = os.path.join(root, "not-built.txt")


def read(path):
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [l.strip() for l in f if l.strip()]


def write(path, paths):
    with open(path, "w") as f:
        f.write("".join(p + "\n" for p in sorted(set(paths))))


def arg(name, default=None):
    return sys.argv[sys.argv.index(name) + 1] if name in sys.argv else default


def main():
    if "-h" in sys.argv or "--help" in sys.argv:
        print(__doc__)
        return 0
    tries = []
    if "--try" in sys.argv:
        i = sys.argv.index("--try") + 1
        while i < len(sys.argv) and not sys.argv[i].startswith("--"):
            tries.append(sys.argv[i]); i += 1
    build = os.path.abspath(arg("--build-dir", os.path.join(root, "app", "target")))
    pat = re.compile(re.escape(build) + r"/(?:test-)?src/([^\s:\[]+\.(?:kt|java))")
    os.makedirs(build, exist_ok=True)
    base = read(listfile)
    if tries:
        cands = [p for p in base if any(p.startswith(t) for t in tries)]
        work = os.path.join(build, "not-built.txt")
        write(work, [p for p in base if p not in cands])
    else:
        cands, work = [], listfile
    first_errors = {}
    for n in range(int(arg("--rounds", "40"))):
        cmd = ["mvn", "-o", "-q", "-f", os.path.join(root, "app", "pom.xml"),
               "-Dbuild.dir=" + build, "-Dnot.built=" + work, "test-compile"]
        env = dict(os.environ, MAVEN_OPTS=os.environ.get("FIXPOINT_MAVEN_OPTS", "-Xmx6g"))
        r = subprocess.run(cmd, capture_output=True, text=True, env=env)
        out = r.stdout + r.stderr
        with open(os.path.join(build, f"fixpoint-{n}.log"), "w") as f:
            f.write(out)
        if r.returncode == 0:
            print(f"round {n}: compiles")
            break
        bad = set()
        for line in out.splitlines():
            if "ERROR" in line or line.startswith("e: "):
                for m in pat.finditer(line):
                    p = m.group(1)
                    if any(os.path.exists(os.path.join(root, d, p)) for d in ("src/main/java", "stubs", "src/test/java")):
                        bad.add(p)
                        first_errors.setdefault(p, line.strip()[:400])
                    else:
                        print("error outside src/main/java:", line.strip()[:400])
        if not bad:
            print(f"round {n}: fails with no file to leave out; see {build}/fixpoint-{n}.log")
            return 1
        print(f"round {n}: leaving out {len(bad)} more files")
        write(work, read(work) + sorted(bad))
    left = set(read(work))
    if tries:
        ok = [p for p in cands if p not in left]
        failed = [p for p in cands if p in left]
        broke = sorted(p for p in left if p not in base)
        print(f"\n{len(ok)} of {len(cands)} tried files compile")
        for p in failed:
            print("FAILS", p, "|", first_errors.get(p, "(needs a file that fails)"))
        for p in broke:
            print("BREAKS (was built)", p, "|", first_errors.get(p, ""))
        if "--apply" in sys.argv and ok:
            now = read(listfile)
            write(listfile, [p for p in now if p not in set(ok)])
            print(f"took {len(ok)} files off not-built.txt")
    else:
        print(f"{len(left)} files not built")
    return 0


if __name__ == "__main__":
    sys.exit(main())
